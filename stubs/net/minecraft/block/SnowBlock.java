// Stand-in for Minecraft 1.16.5's net.minecraft.block.SnowBlock (plain working subset for the ElveTia mod).
package net.minecraft.block;

import java.util.Random;
import net.minecraft.state.IntegerProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.LightType;
import net.minecraft.world.server.ServerWorld;

/** Snow layers: LAYERS 1..8, each two pixels tall. */
public class SnowBlock extends Block {
    /** LAYERS */
    public static final IntegerProperty field_176315_a = BlockStateProperties.LAYERS_1_8;

    public SnowBlock(AbstractBlock.Properties properties) { super(properties); }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) { builder.func_206894_a(field_176315_a); }

    private static VoxelShape layers(int n) { return n <= 0 ? VoxelShapes.func_197880_a() : Block.func_208617_a(0, 0, 0, 16, n * 2, 16); }

    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
        return layers(state.func_177229_b(field_176315_a));
    }

    /** One layer lower than the outline, as in vanilla (a single layer has no collision). */
    @Override
    public VoxelShape func_220071_b(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
        return layers(state.func_177229_b(field_176315_a) - 1);
    }

    /** Melts away when the block light is above 11. */
    @Override
    public void func_225542_b_(BlockState state, ServerWorld world, BlockPos pos, Random random) {
        if (world.func_226658_a_(LightType.BLOCK, pos) > 11) world.func_217377_a(pos, false);
    }
}
