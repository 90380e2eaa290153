// Stand-in for Minecraft 1.16.5's net.minecraft.block.FarmlandBlock (plain working subset for the ElveTia mod).
package net.minecraft.block;

import java.util.Random;
import net.minecraft.state.IntegerProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.server.ServerWorld;

/** Tilled soil: MOISTURE 0..7, wet (7) near water or in rain, drying by one per random tick otherwise. */
public class FarmlandBlock extends Block {
    /** MOISTURE */
    public static final IntegerProperty field_176531_a = BlockStateProperties.MOISTURE_0_7;
    private static final VoxelShape SHAPE = Block.func_208617_a(0, 0, 0, 16, 15, 16);

    public FarmlandBlock(AbstractBlock.Properties properties) { super(properties); }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) { builder.func_206894_a(field_176531_a); }

    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) { return SHAPE; }

    @Override
    public void func_225542_b_(BlockState state, ServerWorld world, BlockPos pos, Random random) {
        int moisture = state.func_177229_b(field_176531_a);
        if (!hasWater(world, pos) && !world.func_175727_C(pos.func_177984_a())) {
            // Forge spares dry farmland under any plant it sustains; in this stub only a
            // CropsBlock above stops the turn to dirt.
            if (moisture > 0) world.func_180501_a(pos, state.func_206870_a(field_176531_a, moisture - 1), 2);
            else if (!(world.func_180495_p(pos.func_177984_a()).func_177230_c() instanceof CropsBlock))
                world.func_175656_a(pos, Blocks.field_150346_d.func_176223_P());
        } else if (moisture < 7) {
            world.func_180501_a(pos, state.func_206870_a(field_176531_a, 7), 2);
        }
    }

    /** Water within 4 blocks sideways, at this level or one above. */
    private static boolean hasWater(IBlockReader world, BlockPos pos) {
        // Forge also counts a water ticket from its FarmlandWaterManager; here only water fluid in
        // the box counts.
        for (BlockPos p : BlockPos.func_218278_a(pos.func_177982_a(-4, 0, -4), pos.func_177982_a(4, 1, 4)))
            if (world.func_204610_c(p).func_206884_a(FluidTags.field_206959_a)) return true;
        return false;
    }
}
