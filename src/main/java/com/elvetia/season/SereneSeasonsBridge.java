package com.elvetia.season;

import com.elvetia.event.SeasonChangedEvent;

import java.lang.reflect.Method;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;

/**
 * Bridge to Serene Seasons API.
 * Provides access to Serene Seasons season and temperature data when available.
 */
public class SereneSeasonsBridge {
    
    // Cache for reflection calls
    private static boolean ssChecked = false;
    private static Method getSeasonStateMethod = null;
    private static Method getSeasonMethod = null;
    private static Method getTemperatureAdjustedMethod = null;
    private static Method getCropGrowthFactorMethod = null;
    private static Class<?> subSeasonClass = null;
    private static Method getSubSeasonEnumMethod = null;
    private static Method setDayOffsetMethod = null;
    
    // Track last known Serene Seasons season for change detection
    // Only tracks overworld to prevent false positives from other dimensions
    private static InternalSeason lastKnownOverworldSeason = null;
    
    /**
     * Lazy initialization and reflection setup
     */
    private static void init() {
        // ssChecked is set before the lookups run, so a failed setup is never retried. After that,
        // the null Method fields act as per-feature switches for every caller.
        if (ssChecked) return;
        ssChecked = true;
        
        try {
            // A missing class or method stops the remaining lookups. Fields assigned before it
            // stay set, and later ones stay null.
            Class<?> helperClass = Class.forName("sereneseasons.api.season.SeasonHelper");
            Class<?> stateClass = Class.forName("sereneseasons.api.season.ISeasonState");
            subSeasonClass = Class.forName("sereneseasons.api.season.Season$SubSeason");
            
            // SeasonHelper.getSeasonState(World)
            getSeasonStateMethod = helperClass.getMethod("getSeasonState", World.class);
            
            // ISeasonState stuff
            getSeasonMethod = stateClass.getMethod("getSeason");
            getTemperatureAdjustedMethod = helperClass.getMethod("getTemperatureAdjusted", World.class, BlockPos.class);
            getCropGrowthFactorMethod = stateClass.getMethod("getCropGrowthFactor", World.class, BlockPos.class);
            
            // Season.SubSeason logic
            getSubSeasonEnumMethod = subSeasonClass.getMethod("getSeason");
            
            // Season manipulation stuff 
            try {
                // setDayOffset has its own try block. If it can't be found, only forcing a season
                // is lost and all read-only features still work.
                setDayOffsetMethod = stateClass.getMethod("setDayOffset", int.class);
            } catch (Throwable e) {
                try {
                    // Fallback to the implementation class
                     Class<?> implClass = Class.forName("sereneseasons.handler.season.SeasonState");
                     setDayOffsetMethod = implClass.getMethod("setDayOffset", int.class);
                } catch (Throwable ex) {
                    // Ignore, might not be supported
                }
            }
        } catch (Throwable t) {
            // Reflection setup failed; Serene Seasons features stay unavailable
        }
    }
    
    /**
     * Force set the season in Serene Seasons by adjusting day offset.
     * @param world The server world
     * @param season The season to set
     */
    public static void setSeason(World world, InternalSeason season) {
        init();
        // Without a day offset setter, forcing a season silently does nothing.
        if (getSeasonStateMethod == null || setDayOffsetMethod == null) return;
        
        try {
            Object state = getSeasonStateMethod.invoke(null, world);
            if (state == null) return;
            
            // Day offset per season
            int dayOffset = 0;
            
            // Offsets are 72 apart, so WINTER is three steps of 72 at 216. A null season throws
            // inside the switch and the catch swallows it, so nothing is set.
            switch (season) {
                case SPRING: dayOffset = 0; break;
                case SUMMER: dayOffset = 72; break;
                case AUTUMN: dayOffset = 144; break;
                case WINTER: dayOffset = 216; break;
            }
            
            setDayOffsetMethod.invoke(state, dayOffset);
        } catch (Throwable t) {
            // Ignore reflection errors
        }
    }
    
    /**
     * Returns the season from Serene Seasons. It falls back to SPRING when Serene Seasons is
     * unavailable, returns null, or any reflection fails. Calls for the server overworld also
     * drive change detection.
     */
    public static InternalSeason getSeason(World world) {
        init();
        if (getSeasonStateMethod == null) return InternalSeason.SPRING;
        
        try {
            Object state = getSeasonStateMethod.invoke(null, world);
            if (state == null) return InternalSeason.SPRING;
            
            // getSeasonMethod can be null if its lookup failed after getSeasonStateMethod
            // succeeded. The resulting exception lands in the catch and yields SPRING.
            Object ssSeason = getSeasonMethod.invoke(state);
            if (ssSeason == null) return InternalSeason.SPRING;
            
            // Get the season name, resolving the base Season for non-enum values
            String name;
            // An enum value is read directly. Anything else is treated as a sub-season and mapped
            // to its base season enum first.
            if (ssSeason instanceof Enum<?>) {
                name = ((Enum<?>) ssSeason).name();
            } else {
                Object baseSeason = getSubSeasonEnumMethod.invoke(ssSeason);
                name = ((Enum<?>) baseSeason).name();
            }
            
            // Names containing none of the four season words resolve to SPRING, like the other
            // fallbacks.
            InternalSeason resolved;
            // Match by season name contained in the enum name
            if (name.contains("SPRING")) resolved = InternalSeason.SPRING;
            else if (name.contains("SUMMER")) resolved = InternalSeason.SUMMER;
            else if (name.contains("AUTUMN")) resolved = InternalSeason.AUTUMN;
            else if (name.contains("WINTER")) resolved = InternalSeason.WINTER;
            else resolved = InternalSeason.SPRING;
            
            // ===== SEASON CHANGE DETECTION =====
            // When using Serene Seasons as the season source, detect changes
            // and post SeasonChangedEvent
            
            // Only track OVERWORLD season changes to prevent false positives from other dimensions
            // Also only process server-side worlds to avoid client/server mismatch
            if (!world.func_201670_d() && world.func_234923_W_().equals(World.field_234918_g_)) {
                // The first observation only records the season, so no event fires at startup.
                // After that, one event fires per change, and changes are noticed only when
                // getSeason is called for the overworld.
                if (lastKnownOverworldSeason != null && lastKnownOverworldSeason != resolved) {
                    // Season changed in overworld, post the event
                    MinecraftForge.EVENT_BUS.post(
                        new SeasonChangedEvent(world, lastKnownOverworldSeason, resolved, 
                            SeasonChangedEvent.SeasonSource.SERENE_SEASONS));
                }
                lastKnownOverworldSeason = resolved;
            }
            
            return resolved;
        } catch (Throwable t) {
            return InternalSeason.SPRING;
        }
    }
    
    /**
     * Get the temperature at a specific block position, adjusted for the current season and biome.
     * @param world The world
     * @param pos The block position
     * @return The temperature. Values < 0.15 mean freezing.
     */
    public static float getTemperature(World world, BlockPos pos) {
        init();
        if (getTemperatureAdjustedMethod == null) {
            // Without Serene Seasons the value comes from the world's own lookup at pos, so
            // callers always get a number.
            return world.func_226691_t_(pos).func_242445_k();
        }
        
        // The returned object is unboxed to float. An unexpected type throws and takes the same
        // fallback.
        try {
            // SeasonHelper.getTemperatureAdjusted(world, pos)
            return (float) getTemperatureAdjustedMethod.invoke(null, world, pos);
        } catch (Throwable t) {
            // Reflection failed, fallback
            return world.func_226691_t_(pos).func_242445_k();
        }
    }
    
    /**
     * Get the crop growth multiplier from Serene Seasons.
     * @param world The world
     * @param pos The block position
     * @return Growth factor
     */
    public static float getCropGrowthMultiplier(World world, BlockPos pos) {
        init();
        // 1.0f is the neutral multiplier, used whenever Serene Seasons data cannot be read.
        if (getSeasonStateMethod == null || getCropGrowthFactorMethod == null) return 1.0f;
        
        try {
            // SeasonHelper.getSeasonState(world)
            Object state = getSeasonStateMethod.invoke(null, world);
            if (state == null) return 1.0f;
            
            // ISeasonState.getCropGrowthFactor(world, pos)
            return (float) getCropGrowthFactorMethod.invoke(state, world, pos);
        } catch (Throwable t) {
            return 1.0f;
        }
    }
    
    /**
     * Check if water should freeze at the given position based on temperature.
     * @param world The world
     * @param pos The block position
     * @return true if water would freeze (snow would fall)
     */
    public static boolean isTemperatureFreezing(World world, BlockPos pos) {
        // Goes through getTemperature, so the seasonal adjustment applies when available and the
        // world's value is used otherwise.
        float temp = getTemperature(world, pos);
        // Minecraft's snowing threshold is temperature < 0.15
        return temp < 0.15f;
    }
}
