// Stand-in for Forge 36's net.minecraftforge.event.entity.player.ItemFishedEvent (a player reels in loot; drops editable).
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraftforge.eventbus.api.Cancelable;

@Cancelable
public class ItemFishedEvent extends PlayerEvent {
    private final NonNullList<ItemStack> drops;

    public ItemFishedEvent(PlayerEntity angler, NonNullList<ItemStack> drops) {
        super(angler);
        this.drops = drops;
    }

    public NonNullList<ItemStack> getDrops() { return drops; }
}
