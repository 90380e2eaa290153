package com.elvetia.season;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;
import net.minecraft.world.gen.WorldGenRegion;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/**
 * Centralized controller for snow/ice mechanics.
 *
 * Single source of truth for:
 * - Should snow/ice form? (winter only)
 * - Should snow/ice melt? (spring/summer/autumn)
 *
 * Temperature is ignored - only season matters.
 */
public class SnowIceController {
    
    /**
     * Check if snow/ice should form at the given position.
     * Based on season only, not temperature.
     *
     * @param world The world
     * @param pos The position to check
     * @return true if snow/ice can form (winter season)
     */
    public static boolean canFormSnowOrIce(IWorldReader world, BlockPos pos) {
        // A reader that is neither a world nor resolvable to one gives null. It is treated like a
        // non-seasonal dimension, so formation is allowed.
        World seasonWorld = asSeasonWorld(world);
        if (seasonWorld == null || !isSeasonalDimension(seasonWorld)) {
            // Non-seasonal dimensions always allow vanilla weather
            return true;
        }

        InternalSeason season = SeasonManager.getCurrentSeason(seasonWorld);
        
        // Only allow snow/ice formation in winter
        return season == InternalSeason.WINTER;
    }

    /**
     * Global winter check based on the overworld season.
     */
    public static boolean canFormSnowOrIceGlobal() {
        // season stays null when the server has no overworld, which makes the result false.
        InternalSeason season = null;
        MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
        if (server != null) {
            World overworld = server.func_71218_a(World.field_234918_g_);
            if (overworld != null) {
                season = SeasonManager.getCurrentSeason(overworld);
            }
        } else {
            // Client-side: try to get season from client-synced data
            season = getClientSeasonGlobal();
        }
        return season == InternalSeason.WINTER;
    }

    /**
     * Client-side getter for global season.
     */
    @OnlyIn(Dist.CLIENT)
    private static InternalSeason getClientSeasonGlobal() {
        return ClientSeasonCache.getSeason();
    }
    
    /**
     * Check if snow/ice should melt in the given world.
     * Based on season only, not temperature.
     *
     * @param world The world
     * @return true if snow/ice should melt (non-winter seasons)
     */
    public static boolean shouldMeltSnowOrIce(World world) {
        // Non-seasonal dimensions should not melt snow/ice
        if (!isSeasonalDimension(world)) {
            return false;
        }

        if (!SeasonManager.isWorldReady()) {
            // Safety: do not melt until the world is ready
            return false;
        }
        
        // A null season matches none of the three seasons, so it also means no melting.
        InternalSeason season = SeasonManager.getCurrentSeason(world);
        
        // Melt snow/ice in spring, summer, and autumn
        return season == InternalSeason.SPRING || 
               season == InternalSeason.SUMMER || 
               season == InternalSeason.AUTUMN;
    }

    private static boolean isSeasonalDimension(World world) {
        // Only the overworld is seasonal, and a null world counts as non-seasonal.
        return world != null && world.func_234923_W_().equals(World.field_234918_g_);
    }

    /**
     * Generation regions and other server-world readers are unwrapped to their backing world so
     * that world's season applies. The World check comes first, and any other reader gives null.
     */
    private static World asSeasonWorld(IWorldReader world) {
        if (world instanceof World) return (World) world;
        if (world instanceof WorldGenRegion) return ((WorldGenRegion) world).func_201672_e();
        if (world instanceof IServerWorld) return ((IServerWorld) world).func_201672_e();
        return null;
    }
}
