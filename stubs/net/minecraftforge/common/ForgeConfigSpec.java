// Stand-in for Forge 36's net.minecraftforge.common.ForgeConfigSpec (typed config values with defaults and ranges, read from TOML).
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;

    private ForgeConfigSpec(List<ConfigValue<?>> values) { this.values = values; }

    /** Host-side: sets every value from the TOML file; a missing, mistyped or out-of-range value keeps its default. */
    public void load(Path file) throws IOException {
        Config config;
        try (Reader r = Files.newBufferedReader(file)) {
            config = new TomlParser().parse(r);
        }
        for (ConfigValue<?> v : values) v.load(config.get(v.getPath()));
    }

    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment;

        /** The comment of the next value defined. */
        public Builder comment(String... lines) {
            comment = String.join("\n", lines);
            return this;
        }

        public Builder push(String name) {
            path.addAll(Arrays.asList(name.split("\\.")));
            // Forge stores a pending comment as the comment of the pushed section, while this stub
            // drops it.
            comment = null;
            return this;
        }

        public Builder pop() {
            if (path.isEmpty()) throw new IllegalArgumentException("Attempted to pop more elements than are on the stack");
            path.remove(path.size() - 1);
            return this;
        }

        public <T> ConfigValue<T> define(String name, T defaultValue) {
            return add(new ConfigValue<>(fullPath(name), defaultValue, null, null));
        }

        public BooleanValue define(String name, boolean defaultValue) {
            return add(new BooleanValue(fullPath(name), defaultValue));
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            return add(new IntValue(fullPath(name), defaultValue, min, max));
        }

        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            return add(new DoubleValue(fullPath(name), defaultValue, min, max));
        }

        public ForgeConfigSpec build() { return new ForgeConfigSpec(new ArrayList<>(values)); }

        private List<String> fullPath(String name) {
            List<String> p = new ArrayList<>(path);
            p.addAll(Arrays.asList(name.split("\\.")));
            return List.copyOf(p);
        }

        private <V extends ConfigValue<?>> V add(V value) {
            ((ConfigValue<?>) value).comment = comment;
            comment = null;
            values.add(value);
            return value;
        }
    }

    public static class ConfigValue<T> {
        private final List<String> path;
        private final T defaultValue;
        private final Comparable<T> min, max;
        private String comment;
        private T value;

        ConfigValue(List<String> path, T defaultValue, Comparable<T> min, Comparable<T> max) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.min = min;
            this.max = max;
            this.value = defaultValue;
        }

        public T get() { return value; }
        /**
         * Sets only this in-memory value, while Forge's set writes into the loaded config, which
         * can then be saved to its file.
         */
        public void set(T value) { this.value = value; }
        public List<String> getPath() { return path; }
        public T getDefault() { return defaultValue; }
        public String getComment() { return comment; }

        /** A value of the default's type and within the range, else the default (Forge's correction). */
        @SuppressWarnings("unchecked")
        void load(Object raw) {
            boolean ok = raw != null && defaultValue.getClass().isInstance(raw)
                    && (min == null || min.compareTo((T) raw) <= 0 && max.compareTo((T) raw) >= 0);
            value = ok ? (T) raw : defaultValue;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(List<String> path, boolean defaultValue) { super(path, defaultValue, null, null); }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(List<String> path, int defaultValue, int min, int max) { super(path, defaultValue, min, max); }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(List<String> path, double defaultValue, double min, double max) { super(path, defaultValue, min, max); }
    }
}
