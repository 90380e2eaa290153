// Stand-in for Minecraft 1.16.5's net.minecraft.state.properties.BlockStateProperties (plain working subset for the ElveTia mod).
package net.minecraft.state.properties;

import net.minecraft.state.BooleanProperty;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.EnumProperty;
import net.minecraft.state.IntegerProperty;
import net.minecraft.util.Direction;

public class BlockStateProperties {
    /** LIT */
    public static final BooleanProperty field_208190_q = BooleanProperty.create("lit");
    public static final BooleanProperty OPEN = BooleanProperty.create("open");
    public static final DirectionProperty HORIZONTAL_FACING = DirectionProperty.create("facing", d -> d.getAxis() != Direction.Axis.Y);
    public static final EnumProperty<Direction.Axis> AXIS = EnumProperty.create("axis", Direction.Axis.class);
    public static final EnumProperty<DoubleBlockHalf> DOUBLE_BLOCK_HALF = EnumProperty.create("half", DoubleBlockHalf.class);
    public static final IntegerProperty AGE_0_3 = IntegerProperty.create("age", 0, 3);
    public static final IntegerProperty AGE_0_7 = IntegerProperty.create("age", 0, 7);
    public static final IntegerProperty LAYERS_1_8 = IntegerProperty.create("layers", 1, 8);
    public static final IntegerProperty MOISTURE_0_7 = IntegerProperty.create("moisture", 0, 7);
    public static final IntegerProperty LEVEL_0_15 = IntegerProperty.create("level", 0, 15);
    public static final IntegerProperty HONEY_LEVEL = IntegerProperty.create("honey_level", 0, 5);
}
