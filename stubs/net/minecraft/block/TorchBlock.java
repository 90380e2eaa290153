// Stand-in for Minecraft 1.16.5's net.minecraft.block.TorchBlock (plain working subset for the ElveTia mod).
package net.minecraft.block;

import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;

/**
 * Unlike Minecraft's torch, this one checks for no support below.
 */
public class TorchBlock extends Block {
    private static final VoxelShape SHAPE = Block.func_208617_a(6, 0, 6, 10, 10, 10);

    public TorchBlock(AbstractBlock.Properties properties) { super(properties); }

    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) { return SHAPE; }
}
