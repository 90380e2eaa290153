// Stand-in for Minecraft 1.16.5's net.minecraft.state.Property (plain working subset for the ElveTia mod).
package net.minecraft.state;

import java.util.Collection;
import java.util.Optional;

public abstract class Property<T extends Comparable<T>> {
    private final String name;
    private final Class<T> valueClass;

    protected Property(String name, Class<T> valueClass) {
        this.name = name;
        this.valueClass = valueClass;
    }

    public String getName() { return name; }

    public Class<T> getValueClass() { return valueClass; }

    /** Allowed values in their natural order; the first is the base state's value. */
    public abstract Collection<T> getAllowedValues();

    public String getName(T value) { return value.toString().toLowerCase(java.util.Locale.ROOT); }

    public Optional<T> parseValue(String text) {
        for (T v : getAllowedValues()) if (getName(v).equals(text)) return Optional.of(v);
        return Optional.empty();
    }

    @Override
    public String toString() { return name + getAllowedValues(); }
}
