// Stand-in for Minecraft 1.16.5's net.minecraft.world.IBlockReader (plain working subset for the ElveTia mod).
package net.minecraft.world;

import net.minecraft.block.BlockState;
import net.minecraft.fluid.FluidState;
import net.minecraft.util.math.BlockPos;

public interface IBlockReader {
    /** getBlockState */
    BlockState func_180495_p(BlockPos pos);

    /** getFluidState: the fluid inside the block there. */
    default FluidState func_204610_c(BlockPos pos) { return func_180495_p(pos).func_204520_s(); }
}
