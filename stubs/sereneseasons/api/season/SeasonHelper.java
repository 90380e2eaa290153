// Stand-in for Serene Seasons' sereneseasons.api.season.SeasonHelper (a world's season state and seasonal temperature).
package sereneseasons.api.season;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.server.ServerLifecycleHooks;
import sereneseasons.handler.season.SeasonState;

public class SeasonHelper {
    /** How much colder than its biome each sub-season is (biomes warmer than 0.8 keep their own temperature). */
    private static final float[] COOLING = {0.4F, 0.2F, 0.1F, 0F, 0F, 0F, 0.1F, 0.2F, 0.4F, 0.8F, 0.8F, 0.8F};

    public static ISeasonState getSeasonState(World world) { return state(world); }

    public static float getTemperatureAdjusted(World world, BlockPos pos) {
        Biome biome = world.func_226691_t_(pos);
        float t = biome.func_225486_c(pos);
        return biome.func_242445_k() > 0.8F ? t : t - COOLING[state(world).getSubSeason().ordinal()];
    }

    /** The dimension's state, kept in its saved data; the client sees the server's, as Serene Seasons syncs it. */
    private static SeasonState state(World world) {
        // Client worlds read the local server's data, failing without one; Serene Seasons syncs
        // it.
        ServerWorld sw = world instanceof ServerWorld ? (ServerWorld) world
                : ServerLifecycleHooks.getCurrentServer().func_71218_a(world.func_234923_W_());
        return sw.func_217481_x().func_215752_a(() -> new SeasonState(sw), SeasonState.DATA_NAME);
    }
}
