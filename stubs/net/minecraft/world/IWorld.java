// Stand-in for Minecraft 1.16.5's net.minecraft.world.IWorld (plain working subset for the ElveTia mod).
package net.minecraft.world;

import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.BlockPos;

/** A world that can be changed: blocks and entities. */
public interface IWorld extends IWorldReader {
    /** setBlockState with update flags (1 neighbours, 2 clients, ...); true if the block changed. */
    boolean func_180501_a(BlockPos pos, BlockState state, int flags);

    /** removeBlock: replaces the block with its fluid's block (air unless it holds a fluid). */
    boolean func_217377_a(BlockPos pos, boolean isMoving);

    /** addEntity */
    boolean func_217376_c(Entity entity);
}
