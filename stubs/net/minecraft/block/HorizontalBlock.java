// Stand-in for Minecraft 1.16.5's net.minecraft.block.HorizontalBlock (plain working subset for the ElveTia mod).
package net.minecraft.block;

import net.minecraft.state.DirectionProperty;
import net.minecraft.state.properties.BlockStateProperties;

public abstract class HorizontalBlock extends Block {
    /** HORIZONTAL_FACING: "facing", north/south/west/east. */
    public static final DirectionProperty field_185512_D = BlockStateProperties.HORIZONTAL_FACING;

    protected HorizontalBlock(AbstractBlock.Properties properties) { super(properties); }
}
