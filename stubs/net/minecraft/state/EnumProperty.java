// Stand-in for Minecraft 1.16.5's net.minecraft.state.EnumProperty (plain working subset for the ElveTia mod).
package net.minecraft.state;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

public class EnumProperty<T extends Enum<T>> extends Property<T> {
    private final List<T> values;

    protected EnumProperty(String name, Class<T> type, Predicate<T> filter) {
        super(name, type);
        List<T> list = new ArrayList<>();
        // Unlike the game's EnumProperty, duplicate value names are not rejected here.
        for (T v : type.getEnumConstants()) if (filter.test(v)) list.add(v);
        values = Collections.unmodifiableList(list);
    }

    public static <T extends Enum<T>> EnumProperty<T> create(String name, Class<T> type) {
        return new EnumProperty<>(name, type, v -> true);
    }

    @Override
    public Collection<T> getAllowedValues() { return values; }
}
