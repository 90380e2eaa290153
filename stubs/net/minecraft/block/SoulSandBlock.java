// Stand-in for Minecraft 1.16.5's net.minecraft.block.SoulSandBlock (plain working subset for the ElveTia mod).
package net.minecraft.block;

import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;

/**
 * Minecraft's soul sand also raises bubble columns in water above it; this stub does not.
 */
public class SoulSandBlock extends Block {
    private static final VoxelShape COLLISION = Block.func_208617_a(0, 0, 0, 16, 14, 16);

    public SoulSandBlock(AbstractBlock.Properties properties) { super(properties); }

    @Override
    public VoxelShape func_220071_b(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) { return COLLISION; }
}
