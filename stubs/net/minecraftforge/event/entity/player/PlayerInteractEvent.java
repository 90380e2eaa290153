// Stand-in for Forge 36's net.minecraftforge.event.entity.player.PlayerInteractEvent (right-click on an entity).
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.world.World;
import net.minecraftforge.eventbus.api.Cancelable;

public class PlayerInteractEvent extends PlayerEvent {
    private final Hand hand;

    /**
     * Carries no block position, face or logical side, unlike Forge, which also offers getPos,
     * getFace and getSide.
     */
    public PlayerInteractEvent(PlayerEntity player, Hand hand) {
        super(player);
        this.hand = hand;
    }

    public Hand getHand() { return hand; }
    public ItemStack getItemStack() { return getPlayer().func_184586_b(hand); }
    public World getWorld() { return getPlayer().field_70170_p; }

    /** The player right-clicks an entity; cancelling stops the interaction. */
    @Cancelable
    public static class EntityInteract extends PlayerInteractEvent {
        private final Entity target;

        public EntityInteract(PlayerEntity player, Hand hand, Entity target) {
            super(player, hand);
            this.target = target;
        }

        public Entity getTarget() { return target; }
    }
}
