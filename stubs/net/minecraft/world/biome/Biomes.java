// Stand-in for Minecraft 1.16.5's net.minecraft.world.biome.Biomes (plain working subset for the ElveTia mod).
package net.minecraft.world.biome;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/** The registered vanilla biomes of the stand-in, with vanilla's climate values. */
public class Biomes {
    /**
     * In this stub these fields hold built Biome objects registered with Forge, unlike Minecraft
     * 1.16.5, where Biomes fields are RegistryKey<Biome> values.
     */
    public static final Biome PLAINS = reg("plains", Biome.Category.PLAINS, Biome.RainType.RAIN, 0.8F, 0.4F);
    public static final Biome FOREST = reg("forest", Biome.Category.FOREST, Biome.RainType.RAIN, 0.7F, 0.8F);
    public static final Biome SNOWY_TUNDRA = reg("snowy_tundra", Biome.Category.ICY, Biome.RainType.SNOW, 0.0F, 0.5F);
    public static final Biome OCEAN = reg("ocean", Biome.Category.OCEAN, Biome.RainType.RAIN, 0.5F, 0.5F);
    public static final Biome SWAMP = reg("swamp", Biome.Category.SWAMP, Biome.RainType.RAIN, 0.8F, 0.9F);
    public static final Biome DESERT = reg("desert", Biome.Category.DESERT, Biome.RainType.NONE, 2.0F, 0.0F);

    private static Biome reg(String name, Biome.Category category, Biome.RainType rain, float temperature, float downfall) {
        Biome biome = new Biome(new Biome.Climate(rain, temperature, Biome.TemperatureModifier.NONE, downfall), category);
        ResourceLocation id = new ResourceLocation("minecraft", name);
        ForgeRegistries.BIOMES.register(id, biome);
        return biome;
    }
}
