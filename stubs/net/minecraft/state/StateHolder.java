// Stand-in for Minecraft 1.16.5's net.minecraft.state.StateHolder (plain working subset for the ElveTia mod).
package net.minecraft.state;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.stream.Collectors;

public abstract class StateHolder<O, S> {
    protected final O instance;
    private final Map<Property<?>, Comparable<?>> values;
    private final Map<Map<Property<?>, Comparable<?>>, S> table;

    protected StateHolder(O owner, Map<Property<?>, Comparable<?>> values, Map<Map<Property<?>, Comparable<?>>, S> table) {
        this.instance = owner;
        this.values = values;
        this.table = table;
    }

    /** hasProperty */
    public <T extends Comparable<T>> boolean func_235901_b_(Property<T> property) { return values.containsKey(property); }

    /** get: the value of a property; throws when the state has no such property. */
    public <T extends Comparable<T>> T func_177229_b(Property<T> property) {
        Comparable<?> v = values.get(property);
        if (v == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + instance);
        return property.getValueClass().cast(v);
    }

    /** with: the state with the property set to value. */
    public <T extends Comparable<T>, V extends T> S func_206870_a(Property<T> property, V value) {
        Comparable<?> old = values.get(property);
        if (old == null) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + instance);
        if (old.equals(value)) return self();
        if (!property.getAllowedValues().contains(value))
            throw new IllegalArgumentException("Cannot set property " + property.getName() + " to " + value + " on " + instance);
        // Builds and looks up the full value map on each call, where Minecraft reads a neighbour
        // table prepared per state; a combination missing from the table gives null here instead
        // of Minecraft's exception.
        Map<Property<?>, Comparable<?>> wanted = new HashMap<>(values);
        wanted.put(property, value);
        return table.get(wanted);
    }

    /** cycleValue: the state with the property at its next allowed value, wrapping around. */
    public <T extends Comparable<T>> S func_235896_a_(Property<T> property) {
        T current = func_177229_b(property);
        Iterator<T> it = property.getAllowedValues().iterator();
        T first = it.next(), v = first;
        while (!v.equals(current)) v = it.next();
        return func_206870_a(property, it.hasNext() ? it.next() : first);
    }

    @SuppressWarnings("unchecked")
    private S self() { return (S) this; }

    @SuppressWarnings({"unchecked", "rawtypes"})
    protected String valuesString() {
        if (values.isEmpty()) return "";
        return values.entrySet().stream()
                .map(e -> e.getKey().getName() + "=" + ((Property) e.getKey()).getName((Comparable) e.getValue()))
                .collect(Collectors.joining(",", "[", "]"));
    }
}
