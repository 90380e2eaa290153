// Stand-in for Minecraft 1.16.5's net.minecraft.world.biome.Biome (plain working subset for the ElveTia mod).
package net.minecraft.world.biome;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.SnowBlock;
import net.minecraft.fluid.Fluids;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.LightType;
import net.minecraftforge.registries.ForgeRegistryEntry;

/** A biome: its category and climate (temperature, downfall, precipitation, temperature modifier). */
public class Biome extends ForgeRegistryEntry<Biome> {
    public enum RainType { NONE, RAIN, SNOW }

    public enum Category { NONE, TAIGA, EXTREME_HILLS, JUNGLE, MESA, PLAINS, SAVANNA, ICY, THEEND, BEACH, FOREST, OCEAN, DESERT, RIVER, SWAMP, MUSHROOM, NETHER }

    public enum TemperatureModifier { NONE, FROZEN }

    /** The climate values, under the SRG names the running game gives them; kept mutable as in vanilla's record-like class, so they can be patched. */
    public static class Climate {
        private RainType field_242460_b; // precipitation
        private float field_242461_c; // temperature
        private TemperatureModifier field_242462_d; // temperatureModifier
        private float field_242463_e; // downfall

        public Climate(RainType precipitation, float temperature, TemperatureModifier temperatureModifier, float downfall) {
            this.field_242460_b = precipitation;
            this.field_242461_c = temperature;
            this.field_242462_d = temperatureModifier;
            this.field_242463_e = downfall;
        }
    }

    private final Climate climate;
    private final Category category;

    public Biome(Climate climate, Category category) {
        this.climate = climate;
        this.category = category;
    }

    /** getPrecipitation */
    public RainType func_201851_b() { return climate.field_242460_b; }

    /** getCategory */
    public Category func_201856_r() { return category; }

    /** getTemperature: the base climate temperature. */
    public float func_242445_k() { return climate.field_242461_c; }

    /** getTemperature(pos): the base temperature, colder by 0.05 per 30 blocks above y 64. */
    public float func_225486_c(BlockPos pos) {
        // Unlike vanilla, ignores the FROZEN modifier and the noise vanilla adds above y 64; e.g.
        // 0.8 at y 94 gives 0.75.
        float t = climate.field_242461_c;
        return pos.func_177956_o() > 64 ? t - (pos.func_177956_o() - 64) * 0.05F / 30.0F : t;
    }

    /** doesWaterFreeze: source water at an edge (not water on all four sides), cold and dark enough, turns to ice. */
    public boolean func_201854_a(IWorldReader world, BlockPos pos) {
        if (func_225486_c(pos) >= 0.15F || pos.func_177956_o() < 0 || pos.func_177956_o() >= 256) return false;
        if (world.func_226658_a_(LightType.BLOCK, pos) >= 10 || !isSourceWater(world, pos)) return false;
        for (Direction d : Direction.Plane.HORIZONTAL) if (!isSourceWater(world, pos.func_177972_a(d))) return true;
        return false;
    }

    private static boolean isSourceWater(IWorldReader world, BlockPos pos) {
        return world.func_180495_p(pos).func_177230_c() == Blocks.field_150355_j && world.func_204610_c(pos).func_206886_c() == Fluids.field_204546_a;
    }

    /** doesSnowGenerate: an air spot in a cold enough, dark enough place, above a full top face. */
    public boolean func_201850_b(IWorldReader world, BlockPos pos) {
        if (func_225486_c(pos) >= 0.15F || pos.func_177956_o() < 0 || pos.func_177956_o() >= 256) return false;
        if (world.func_226658_a_(LightType.BLOCK, pos) >= 10 || !world.func_175623_d(pos)) return false;
        BlockPos below = pos.func_177977_b();
        BlockState ground = world.func_180495_p(below);
        // Vanilla also lets snow form on honey blocks and soul sand; here they need a full top
        // face.
        if (ground.func_177230_c() == Blocks.field_150432_aD || ground.func_177230_c() == Blocks.field_150403_cj) return false;
        return ground.func_224755_d(world, below, Direction.UP)
                || ground.func_177230_c() instanceof SnowBlock && ground.func_177229_b(SnowBlock.field_176315_a) == 8;
    }

    @Override
    public String toString() {
        return getRegistryName() + " (" + category + ", temperature " + climate.field_242461_c + ", downfall " + climate.field_242463_e
                + ", " + climate.field_242460_b + ", " + climate.field_242462_d + ")";
    }
}
