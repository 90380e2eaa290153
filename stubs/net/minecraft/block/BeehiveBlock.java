// Stand-in for Minecraft 1.16.5's net.minecraft.block.BeehiveBlock (plain working subset for the ElveTia mod).
package net.minecraft.block;

import net.minecraft.state.DirectionProperty;
import net.minecraft.state.IntegerProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;

/** Bee nests and beehives: FACING and HONEY_LEVEL 0..5. */
public class BeehiveBlock extends ContainerBlock {
    public static final DirectionProperty FACING = BlockStateProperties.HORIZONTAL_FACING;
    /** HONEY_LEVEL */
    public static final IntegerProperty field_226873_c_ = BlockStateProperties.HONEY_LEVEL;

    public BeehiveBlock(AbstractBlock.Properties properties) { super(properties); }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) { builder.func_206894_a(field_226873_c_, FACING); }
}
