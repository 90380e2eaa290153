// Stand-in for Minecraft 1.16.5's net.minecraft.block.BeetrootBlock (plain working subset for the ElveTia mod).
package net.minecraft.block;

import java.util.Random;
import net.minecraft.state.IntegerProperty;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;

/** Beetroots: AGE 0..3, and a random tick only grows them one time in three. */
public class BeetrootBlock extends CropsBlock {
    public static final IntegerProperty BEETROOT_AGE = BlockStateProperties.AGE_0_3;

    public BeetrootBlock(AbstractBlock.Properties properties) { super(properties); }

    @Override
    public IntegerProperty func_185524_e() { return BEETROOT_AGE; }

    @Override
    public int func_185526_g() { return 3; }

    @Override
    protected int getBonemealAgeIncrease(Random rand) { return super.getBonemealAgeIncrease(rand) / 3; }

    @Override
    public void func_225542_b_(BlockState state, ServerWorld world, BlockPos pos, Random random) {
        if (random.nextInt(3) != 0) super.func_225542_b_(state, world, pos, random);
    }
}
