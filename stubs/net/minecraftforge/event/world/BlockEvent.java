// Stand-in for Forge 36's net.minecraftforge.event.world.BlockEvent (block break, place and crop growth events).
package net.minecraftforge.event.world;

import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

public class BlockEvent extends Event {
    private final World world;
    private final BlockPos pos;
    private final BlockState state;

    public BlockEvent(World world, BlockPos pos, BlockState state) {
        this.world = world;
        this.pos = pos;
        this.state = state;
    }

    public World getWorld() { return world; }
    public BlockPos getPos() { return pos; }
    public BlockState getState() { return state; }

    /** A player is about to break the block; cancelling keeps it. */
    @Cancelable
    public static class BreakEvent extends BlockEvent {
        private final PlayerEntity player;

        public BreakEvent(World world, BlockPos pos, BlockState state, PlayerEntity player) {
            super(world, pos, state);
            this.player = player;
        }

        public PlayerEntity getPlayer() { return player; }
    }

    /** An entity has placed the block (state = the placed state); cancelling reverts the placement. */
    @Cancelable
    public static class EntityPlaceEvent extends BlockEvent {
        private final Entity entity;

        public EntityPlaceEvent(World world, BlockPos pos, BlockState placedBlock, Entity entity) {
            super(world, pos, placedBlock);
            this.entity = entity;
        }

        public Entity getEntity() { return entity; }
        public BlockState getPlacedBlock() { return getState(); }
    }

    public static class CropGrowEvent extends BlockEvent {
        public CropGrowEvent(World world, BlockPos pos, BlockState state) { super(world, pos, state); }

        /** Before a growth: DENY stops it, ALLOW forces it, DEFAULT leaves it to the vanilla chance. */
        public static class Pre extends CropGrowEvent {
            public Pre(World world, BlockPos pos, BlockState state) { super(world, pos, state); }
        }

        /** After a growth: getState() is the grown state. */
        public static class Post extends CropGrowEvent {
            private final BlockState originalState;

            public Post(World world, BlockPos pos, BlockState original, BlockState state) {
                super(world, pos, state);
                this.originalState = original;
            }

            public BlockState getOriginalState() { return originalState; }
        }
    }
}
