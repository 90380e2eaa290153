// Stand-in for Minecraft 1.16.5's net.minecraft.util.registry.MutableRegistry (plain working subset for the ElveTia mod).
package net.minecraft.util.registry;

import net.minecraft.util.ResourceLocation;

public class MutableRegistry<T> extends Registry<T> {
    public MutableRegistry(RegistryKey<? extends Registry<T>> key) { super(key); }

    public T register(ResourceLocation id, T value) {
        if (entries.containsKey(id)) throw new IllegalStateException("Duplicate id " + id + " in " + this);
        entries.put(id, value);
        return value;
    }
}
