// Stand-in for Forge 36's net.minecraftforge.registries.IForgeRegistry (id <-> object lookups of one registry).
package net.minecraftforge.registries;

import java.util.Collection;
import net.minecraft.util.ResourceLocation;

public interface IForgeRegistry<V> extends Iterable<V> {
    ResourceLocation getRegistryName();
    Class<V> getRegistrySuperType();
    V getValue(ResourceLocation key);
    ResourceLocation getKey(V value);
    Collection<V> getValues();
    boolean containsKey(ResourceLocation key);

    /** Host-side: adds the value under the id (and gives a ForgeRegistryEntry that name if it has none). */
    void register(ResourceLocation key, V value);
}
