// Stand-in for Minecraft 1.16.5's net.minecraft.util.registry.DynamicRegistries (plain working subset for the ElveTia mod).
package net.minecraft.util.registry;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.registries.ForgeRegistries;

/** The registries a world's game data comes from; here the biome registry, filled from the registered biomes. */
public class DynamicRegistries {
    private final Map<RegistryKey<?>, MutableRegistry<?>> registries = new HashMap<>();

    public DynamicRegistries() {
        MutableRegistry<Biome> biomes = new MutableRegistry<>(Registry.field_239720_u_);
        for (Biome b : ForgeRegistries.BIOMES.getValues()) biomes.register(b.getRegistryName(), b);
        registries.put(Registry.field_239720_u_, biomes);
    }

    /** getRegistry: the registry for the key; throws IllegalStateException when there is none. */
    @SuppressWarnings("unchecked")
    public <E> MutableRegistry<E> func_243612_b(RegistryKey<? extends Registry<E>> key) {
        MutableRegistry<?> r = registries.get(key);
        if (r == null) throw new IllegalStateException("Missing registry: " + key);
        return (MutableRegistry<E>) r;
    }
}
