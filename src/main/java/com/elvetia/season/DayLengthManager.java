package com.elvetia.season;

import com.elvetia.config.ModConfig;

import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

/**
 * Per-season day length adjustment.
 *
 *   Season  | Shift per day
 *   --------+--------------
 *   Summer  |  −600
 *   Spring  |  −200
 *   Autumn  |  +200
 *   Winter  |  +600
 *
 * NOTE: Config file entry is :     "enableDayLengthChanges"
 */
public class DayLengthManager {

    /** Ticks added to the day time on each daily shift. */
    private static final int SUMMER_SHIFT =  -600;
    private static final int WINTER_SHIFT =   600;
    private static final int SPRING_SHIFT =  -200;
    private static final int AUTUMN_SHIFT =   200;

    
    public static void applyDailyShift(ServerWorld world) {
        if (!ModConfig.COMMON.enableDayLengthChanges.get()) return;
        // The shift applies only in the one dimension key compared here.
        if (!world.func_234923_W_().equals(World.field_234918_g_)) return;
        
        // Let Serene Seasons handle day length if present
        if (SeasonManager.isSereneSeasonsLoaded()) return;

        InternalSeason season = SeasonManager.getCurrentSeason(world);

        int shift;
        switch (season) {
            case SUMMER: shift = SUMMER_SHIFT; break;
            case WINTER: shift = WINTER_SHIFT; break;
            case SPRING: shift = SPRING_SHIFT; break;
            case AUTUMN: shift = AUTUMN_SHIFT; break;
            default:     shift = 0;            break;
        }

        // This return is reached only through the default branch, since all four seasons have a
        // nonzero shift.
        if (shift == 0) return; // nothing to do

        long current = world.func_72820_D();
        // The day time moves by the shift on each call, so a summer call at 30000 sets it to
        // 29400.
        world.func_241114_a_(current + shift);
    }

    // ─── Query Helpers ────────────────────────────────────────────────────────

    /**
     * Seasonal daylight duration in ticks.
     */
    public static int getDaylightTicks(InternalSeason season) {
        // Daylight is counted from day time 0 up to, but not including, this value.
        switch (season) {
            case SUMMER: return 12000;
            case WINTER: return 7500;
            case SPRING: return 10500;
            case AUTUMN: return 9500;
            default:     return 10000;
        }
    }

    /**
     * Returns true if the current world time (0–23999 range) falls within
     * seasonal daylight window.
     */
    public static boolean isDaytime(World world) {
        InternalSeason season  = SeasonManager.getCurrentSeason(world);
        long time           = world.func_72820_D() % 24000L;
        int dayEnd          = getDaylightTicks(season);
        // In winter, a time of 8000 is at or past 7500, so this returns false. A negative day time
        // leaves a negative remainder and counts as daytime.
        return time < dayEnd;
    }
}
