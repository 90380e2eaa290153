package com.elvetia.weather;

import com.elvetia.ElveTiaMod;
import com.elvetia.event.SeasonalEventManager;
import com.elvetia.season.InternalSeason;
import com.elvetia.season.SeasonManager;

import java.util.Random;

import net.minecraft.world.server.ServerWorld;

/**
 * Seasonal weather patterns.
 *
 * Each season has its own weather flavour:
 * <ul>
 *   <li>Spring  – frequent rain (70%), longer downpours, occasional thunderstorms</li>
 *   <li>Summer  – mostly clear skies with rare brief thunderstorms (10% chance)</li>
 *   <li>Autumn  – long persistent rain periods with occasional storms</li>
 *   <li>Winter  – snow or clear cold weather; active blizzards force snowy storms</li>
 * </ul>
 */
public class WeatherManager {

    /**
     * Unseeded and shared across worlds, so rolls are not tied to the world seed and differ
     * between runs.
     */
    private static final Random RNG = new Random();

    // Tuning values that are currently not referenced by the weather logic.
    private static final int BASE_WINTER_CLEAR_CHANCE = 20;

    private static final float SPRING_TRANSITION_BASE_FACTOR = 0.85f;

    private static final float SPRING_TRANSITION_RANGE_FACTOR = 0.35f;

    private static final int WINTER_SNOW_BASELINE = 70;

    private static final int WINTER_CLEAR_ADJUSTMENT_DIVISOR = 3;

    /**
     * Called periodically to adjust weather according to the current season.
     * Checks every 60 seconds (1200 ticks) to avoid constantly re-rolling weather.
     *
     * @param world the server world to manage
     */
    public static void tick(ServerWorld world) {
        // Passing the first check means the count is a multiple of 1200, so the second check only
        // rules out tick 0.
        if (world.func_82737_E() % 1200 != 0 || world.func_82737_E() < 100) return;

        InternalSeason season = SeasonManager.getCurrentSeason(world);

        // Only adjust weather at the beginning of a day, not constantly.
        if (world.func_72820_D() % 24000 > 1200) return;

        // Rolls happen only where both gates hold; the 1201-tick window admits one or two checks a
        // day, depending on how the two counters line up.
        switch (season) {
            case SPRING -> handleSpring(world);
            case SUMMER -> handleSummer(world);
            case AUTUMN -> handleAutumn(world);
            case WINTER -> handleWinter(world);
            // Any other season leaves the weather as it is.
            default -> { }
        }
    }

    // ── Spring: custom rain chance, occasional thunderstorms ───────────────

    private static void handleSpring(ServerWorld world) {
        // Keeps the current weather only when the first check holds and the second does not; any
        // other state is re-rolled.
        if (world.func_72896_J() && !world.func_72911_I()) return;
        if (RNG.nextInt(100) < 70) {
            // Rain lasts 8000 to 19999 ticks.
            int duration = 8000 + RNG.nextInt(12000);
            boolean thunder = RNG.nextInt(4) == 0; // 25% chance it's a thunderstorm
            world.func_241113_a_(0, duration, true, thunder);
            ElveTiaMod.LOGGER.debug("[ElveTia] Spring rain {}", thunder ? "(thunderstorm)" : "");
        } else {
            // Make sure skies are clear for a while
            world.func_241113_a_(12000, 0, false, false);
        }
    }

    // ── Summer: mostly clear, brief storms ────────────────────────────────

    private static void handleSummer(ServerWorld world) {
        // If heatwave is active, always force a clear sky window.
        if (SeasonalEventManager.isHeatwaveActive(world)) {
            // The heatwave overrides the roll without drawing from RNG.
            world.func_241113_a_(24000, 0, false, false);
            return;
        }
        if (RNG.nextInt(100) < 10) {
            // Storm bursts last 2400 to 7199 ticks, and half of them thunder.
            int duration = 2400 + RNG.nextInt(4800);
            boolean thunder = RNG.nextInt(2) == 0;
            world.func_241113_a_(0, duration, true, thunder);
            ElveTiaMod.LOGGER.debug("[ElveTia] Summer storm burst {}", thunder ? "(thunder)" : "");
        } else {
            world.func_241113_a_(24000, 0, false, false);
        }
    }

    // ── Autumn: persistent, long rain periods ─────────────────────────────

    private static void handleAutumn(ServerWorld world) {
        // Unlike spring, any ongoing spell here is kept regardless of the second check, so long
        // rain is never cut short.
        if (world.func_72896_J()) return;
        if (RNG.nextInt(100) < 60) {
            // 12000 to 23999 ticks; one roll in five adds thunder.
            int duration = 12000 + RNG.nextInt(12000);
            boolean thunder = RNG.nextInt(5) == 0;
            world.func_241113_a_(0, duration, true, thunder);
            ElveTiaMod.LOGGER.debug("[ElveTia] Autumn persistent rain {}", thunder ? "(storm)" : "");
        } else {
            world.func_241113_a_(12000, 0, false, false);
        }
    }

    // ── Winter: snow or cold clear weather ────────────────────────────────

    private static void handleWinter(ServerWorld world) {
        // The blizzard check comes before any roll, so it always wins.
        if (SeasonalEventManager.isBlizzardActive(world)) {
            // Ensure it's storming during a blizzard event.
            world.func_241113_a_(0, 4800, true, true);
            return;
        }
        // 40% snow for 12000 to 23999 ticks, otherwise 18000 clear ticks.
        if (RNG.nextInt(100) < 40) {
            int duration = 12000 + RNG.nextInt(12000);
            world.func_241113_a_(0, duration, true, false);
            ElveTiaMod.LOGGER.debug("[ElveTia] Winter snow");
        } else {
            world.func_241113_a_(18000, 0, false, false);
        }
    }

    // ── Weather modifier query ────────────────────────────────────────────

    /**
     * Returns a multiplier for rain duration in the given season.
     * Spring = 1.5x longer rain, Summer = shorter, etc.
     */
    public static float getRainDurationMultiplier(InternalSeason season) {
        return switch (season) {
            case SPRING  -> 1.5f;
            case SUMMER  -> 0.5f;
            case AUTUMN  -> 1.3f;
            case WINTER  -> 2.0f;
            default      -> 1.0f;
        };
    }
}
