// Stand-in for Forge 36's net.minecraftforge.registries.ForgeRegistryEntry (an object that carries its registry name).
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;

/**
 * Lacks Forge's setRegistryName(String) overloads and getRegistryType.
 */
public abstract class ForgeRegistryEntry<V> {
    private ResourceLocation registryName;

    @SuppressWarnings("unchecked")
    public V setRegistryName(ResourceLocation name) {
        if (registryName != null)
            throw new IllegalStateException("Attempted to set registry name with existing registry name! New: " + name + " Old: " + registryName);
        registryName = name;
        return (V) this;
    }

    public ResourceLocation getRegistryName() { return registryName; }
}
