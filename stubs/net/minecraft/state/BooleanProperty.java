// Stand-in for Minecraft 1.16.5's net.minecraft.state.BooleanProperty (plain working subset for the ElveTia mod).
package net.minecraft.state;

import java.util.Collection;
import java.util.List;

public class BooleanProperty extends Property<Boolean> {
    private static final List<Boolean> VALUES = List.of(true, false);

    protected BooleanProperty(String name) { super(name, Boolean.class); }

    public static BooleanProperty create(String name) { return new BooleanProperty(name); }

    @Override
    public Collection<Boolean> getAllowedValues() { return VALUES; }
}
