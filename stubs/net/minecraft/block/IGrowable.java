// Stand-in for Minecraft 1.16.5's net.minecraft.block.IGrowable (plain working subset for the ElveTia mod).
package net.minecraft.block;

import java.util.Random;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

/** A block bone meal can grow. */
public interface IGrowable {
    /** canGrow: whether it can grow any further. */
    boolean func_176473_a(IBlockReader world, BlockPos pos, BlockState state, boolean isClient);

    /** canUseBonemeal: whether this application succeeds. */
    boolean func_180670_a(World world, Random rand, BlockPos pos, BlockState state);

    /** grow: one bone meal's growth. */
    void func_225535_a_(ServerWorld world, Random rand, BlockPos pos, BlockState state);
}
