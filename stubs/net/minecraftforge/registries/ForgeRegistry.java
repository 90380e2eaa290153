// Stand-in for Forge 36's net.minecraftforge.registries.ForgeRegistry (plain map-backed IForgeRegistry).
package net.minecraftforge.registries;

import java.util.*;
import net.minecraft.util.ResourceLocation;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final ResourceLocation name;
    private final Class<V> superType;
    private final Map<ResourceLocation, V> byId = new LinkedHashMap<>();
    private final Map<V, ResourceLocation> byValue = new IdentityHashMap<>();

    @SuppressWarnings("unchecked")
    public ForgeRegistry(ResourceLocation name, Class<?> superType) {
        this.name = name;
        this.superType = (Class<V>) superType;
    }

    public ResourceLocation getRegistryName() { return name; }
    public Class<V> getRegistrySuperType() { return superType; }
    public V getValue(ResourceLocation key) { return byId.get(key); }
    public ResourceLocation getKey(V value) { return byValue.get(value); }
    public Collection<V> getValues() { return Collections.unmodifiableCollection(byId.values()); }
    public boolean containsKey(ResourceLocation key) { return byId.containsKey(key); }
    public Iterator<V> iterator() { return getValues().iterator(); }

    public void register(ResourceLocation key, V value) {
        if (value instanceof ForgeRegistryEntry<?> e && e.getRegistryName() == null) e.setRegistryName(key);
        // A key already present is replaced without a check and the registry never freezes, while
        // Forge's registry refuses registrations once frozen.
        V old = byId.put(key, value);
        if (old != null) byValue.remove(old);
        byValue.put(value, key);
    }
}
