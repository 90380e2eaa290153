// Stand-in for Minecraft 1.16.5's net.minecraft.state.StateContainer (plain working subset for the ElveTia mod).
package net.minecraft.state;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Every combination of the owner's property values, each as one shared state object. */
public class StateContainer<O, S extends StateHolder<O, S>> {
    public interface Factory<O, S> {
        S create(O owner, Map<Property<?>, Comparable<?>> values, Map<Map<Property<?>, Comparable<?>>, S> table);
    }

    private final Map<String, Property<?>> properties;
    private final List<S> validStates;

    private StateContainer(O owner, Map<String, Property<?>> properties, Factory<O, S> factory) {
        this.properties = Collections.unmodifiableMap(properties);
        List<Map<Property<?>, Comparable<?>>> combos = new ArrayList<>();
        combos.add(new LinkedHashMap<>());
        for (Property<?> p : properties.values()) {
            List<Map<Property<?>, Comparable<?>>> next = new ArrayList<>();
            for (Map<Property<?>, Comparable<?>> combo : combos) {
                for (Comparable<?> v : p.getAllowedValues()) {
                    Map<Property<?>, Comparable<?>> m = new LinkedHashMap<>(combo);
                    m.put(p, v);
                    next.add(m);
                }
            }
            combos = next;
        }
        Map<Map<Property<?>, Comparable<?>>, S> table = new HashMap<>();
        List<S> states = new ArrayList<>();
        for (Map<Property<?>, Comparable<?>> combo : combos) {
            S s = factory.create(owner, Collections.unmodifiableMap(combo), table);
            table.put(combo, s);
            states.add(s);
        }
        this.validStates = Collections.unmodifiableList(states);
    }

    /** getBaseState: the first state, every property at its first allowed value. */
    public S func_177621_b() { return validStates.get(0); }

    public Property<?> getProperty(String name) { return properties.get(name); }

    public static class Builder<O, S extends StateHolder<O, S>> {
        private final O owner;
        private final Map<String, Property<?>> properties = new LinkedHashMap<>();

        public Builder(O owner) { this.owner = owner; }

        /** add: registers properties; each name must be unique. */
        public Builder<O, S> func_206894_a(Property<?>... props) {
            for (Property<?> p : props) {
                // Only duplicate names are rejected. The game also rejects invalid property names
                // and properties with fewer than two values.
                if (properties.containsKey(p.getName())) throw new IllegalArgumentException("Duplicate property " + p.getName() + " on " + owner);
                properties.put(p.getName(), p);
            }
            return this;
        }

        public StateContainer<O, S> create(Factory<O, S> factory) { return new StateContainer<>(owner, properties, factory); }
    }
}
