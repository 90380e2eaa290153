// Stand-in for Minecraft 1.16.5's net.minecraft.block.DoublePlantBlock (plain working subset for the ElveTia mod).
package net.minecraft.block;

import net.minecraft.state.EnumProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.state.properties.DoubleBlockHalf;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorld;

/** A two-block-tall plant: a LOWER and an UPPER half. */
public class DoublePlantBlock extends BushBlock {
    public static final EnumProperty<DoubleBlockHalf> HALF = BlockStateProperties.DOUBLE_BLOCK_HALF;

    public DoublePlantBlock(AbstractBlock.Properties properties) {
        super(properties);
        func_180632_j(func_176223_P().func_206870_a(HALF, DoubleBlockHalf.LOWER));
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) { builder.func_206894_a(HALF); }

    /** placeAt: both halves, lower at pos. */
    public void placeAt(IWorld world, BlockPos pos, int flags) {
        world.func_180501_a(pos, func_176223_P(), flags);
        world.func_180501_a(pos.func_177984_a(), func_176223_P().func_206870_a(HALF, DoubleBlockHalf.UPPER), flags);
    }
}
