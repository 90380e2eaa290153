// Stand-in for Minecraft 1.16.5's net.minecraft.state.DirectionProperty (plain working subset for the ElveTia mod).
package net.minecraft.state;

import java.util.function.Predicate;
import net.minecraft.util.Direction;

public class DirectionProperty extends EnumProperty<Direction> {
    protected DirectionProperty(String name, Predicate<Direction> filter) { super(name, Direction.class, filter); }

    public static DirectionProperty create(String name, Predicate<Direction> filter) {
        return new DirectionProperty(name, filter);
    }
}
