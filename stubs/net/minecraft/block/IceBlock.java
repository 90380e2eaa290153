// Stand-in for Minecraft 1.16.5's net.minecraft.block.IceBlock (plain working subset for the ElveTia mod).
package net.minecraft.block;

import java.util.Random;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.LightType;
import net.minecraft.world.server.ServerWorld;

public class IceBlock extends BreakableBlock {
    public IceBlock(AbstractBlock.Properties properties) { super(properties); }

    /** Melts into water when the block light around it is above 10 (11 minus ice's opacity of 1). */
    @Override
    public void func_225542_b_(BlockState state, ServerWorld world, BlockPos pos, Random random) {
        if (world.func_226658_a_(LightType.BLOCK, pos) > 10) world.func_175656_a(pos, Blocks.field_150355_j.func_176223_P());
    }
}
