// Stand-in for Minecraft 1.16.5's net.minecraft.util.registry.Registry (plain working subset for the ElveTia mod).
package net.minecraft.util.registry;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;

/** A keyed, ordered set of game objects. */
public class Registry<T> implements Iterable<T> {
    /** WORLD_KEY: the registry of dimensions. */
    public static final RegistryKey<Registry<World>> field_239699_ae_ = RegistryKey.func_240904_a_(new ResourceLocation("minecraft", "dimension"));
    /** BIOME_KEY */
    public static final RegistryKey<Registry<Biome>> field_239720_u_ = RegistryKey.func_240904_a_(new ResourceLocation("minecraft", "worldgen/biome"));

    protected final RegistryKey<? extends Registry<T>> key;
    protected final Map<ResourceLocation, T> entries = new LinkedHashMap<>();

    protected Registry(RegistryKey<? extends Registry<T>> key) { this.key = key; }

    @Override
    public Iterator<T> iterator() { return java.util.Collections.unmodifiableCollection(entries.values()).iterator(); }

    @Override
    public String toString() { return "Registry[" + key.func_240901_a_() + "]"; }
}
