// Stand-in for Minecraft 1.16.5's net.minecraft.block.TallGrassBlock (plain working subset for the ElveTia mod).
package net.minecraft.block;

import java.util.Random;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

/** Short grass; bone meal turns it into tall grass when there is room above. */
public class TallGrassBlock extends BushBlock implements IGrowable {
    public TallGrassBlock(AbstractBlock.Properties properties) { super(properties); }

    @Override
    public boolean func_176473_a(IBlockReader world, BlockPos pos, BlockState state, boolean isClient) {
        return world.func_180495_p(pos.func_177984_a()).func_196958_f();
    }

    @Override
    public boolean func_180670_a(World world, Random rand, BlockPos pos, BlockState state) { return true; }

    @Override
    public void func_225535_a_(ServerWorld world, Random rand, BlockPos pos, BlockState state) {
        ((DoublePlantBlock) Blocks.field_196804_gh).placeAt(world, pos, 2);
    }
}
