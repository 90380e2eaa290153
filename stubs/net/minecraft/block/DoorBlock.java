// Stand-in for Minecraft 1.16.5's net.minecraft.block.DoorBlock (plain working subset for the ElveTia mod).
package net.minecraft.block;

import net.minecraft.state.DirectionProperty;
import net.minecraft.state.EnumProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.state.properties.DoubleBlockHalf;

/** A door: two blocks (HALF lower and upper) facing one way. */
public class DoorBlock extends Block {
    public static final DirectionProperty FACING = BlockStateProperties.HORIZONTAL_FACING;
    /** HALF */
    public static final EnumProperty<DoubleBlockHalf> field_176523_O = BlockStateProperties.DOUBLE_BLOCK_HALF;

    public DoorBlock(AbstractBlock.Properties properties) {
        super(properties);
        func_180632_j(func_176223_P().func_206870_a(field_176523_O, DoubleBlockHalf.LOWER));
    }

    /**
     * Only FACING and HALF, unlike vanilla doors, which also have OPEN, HINGE and POWERED.
     */
    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) { builder.func_206894_a(FACING, field_176523_O); }
}
