// Stand-in for Minecraft 1.16.5's net.minecraft.block.GrassBlock (plain working subset for the ElveTia mod).
package net.minecraft.block;

import java.util.Random;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

/** The grass block; bone meal scatters grass (and now and then a flower) on the grass blocks around it. */
public class GrassBlock extends SpreadableSnowyDirtBlock implements IGrowable {
    public GrassBlock(AbstractBlock.Properties properties) { super(properties); }

    @Override
    public boolean func_176473_a(IBlockReader world, BlockPos pos, BlockState state, boolean isClient) {
        return world.func_180495_p(pos.func_177984_a()).func_196958_f();
    }

    @Override
    public boolean func_180670_a(World world, Random rand, BlockPos pos, BlockState state) { return true; }

    @Override
    public void func_225535_a_(ServerWorld world, Random rand, BlockPos pos, BlockState state) {
        for (int i = 0; i < 16; i++) {
            BlockPos p = pos.func_177982_a(rand.nextInt(7) - 3, 1, rand.nextInt(7) - 3);
            if (!world.func_175623_d(p) || world.func_180495_p(p.func_177977_b()).func_177230_c() != this) continue;
            Block plant = rand.nextInt(8) != 0 ? Blocks.field_150349_c : rand.nextBoolean() ? Blocks.field_196605_bc : Blocks.field_196606_bd;
            world.func_180501_a(p, plant.func_176223_P(), 3);
        }
    }
}
