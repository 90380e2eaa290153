// Stand-in for Minecraft 1.16.5's net.minecraft.util.registry.RegistryKey (plain working subset for the ElveTia mod).
package net.minecraft.util.registry;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.util.ResourceLocation;

/** The id of an element (location) within the registry named registryName; one shared object per pair. */
public class RegistryKey<T> {
    private static final Map<String, RegistryKey<?>> INTERNED = new ConcurrentHashMap<>();
    private static final ResourceLocation ROOT = new ResourceLocation("minecraft", "root");

    private final ResourceLocation registryName;
    private final ResourceLocation location;

    private RegistryKey(ResourceLocation registryName, ResourceLocation location) {
        this.registryName = registryName;
        this.location = location;
    }

    @SuppressWarnings("unchecked")
    private static <T> RegistryKey<T> intern(ResourceLocation registry, ResourceLocation location) {
        return (RegistryKey<T>) INTERNED.computeIfAbsent(registry + " / " + location, k -> new RegistryKey<>(registry, location));
    }

    /** getOrCreateKey: the key of location inside the registry that parent names. */
    public static <T> RegistryKey<T> func_240903_a_(RegistryKey<? extends Registry<T>> parent, ResourceLocation location) {
        return intern(parent.location, location);
    }

    /** getOrCreateRootKey: the key naming a registry itself. */
    public static <T> RegistryKey<Registry<T>> func_240904_a_(ResourceLocation location) {
        return intern(ROOT, location);
    }

    /** getLocation */
    public ResourceLocation func_240901_a_() { return location; }

    @Override
    public String toString() { return "ResourceKey[" + registryName + " / " + location + "]"; }
}
