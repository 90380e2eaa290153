// Stand-in for Forge 36's net.minecraftforge.event.entity.player.ItemFishedEvent (a player reels in loot; listeners get a copy of it).
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraftforge.eventbus.api.Cancelable;

@Cancelable
public class ItemFishedEvent extends PlayerEvent {
    private final NonNullList<ItemStack> drops = NonNullList.func_191196_a();

    public ItemFishedEvent(PlayerEntity angler, NonNullList<ItemStack> drops) {
        super(angler);
        this.drops.addAll(drops);
    }

    /** What the player will receive; changing it does not change the catch. */
    public NonNullList<ItemStack> getDrops() { return drops; }
}
