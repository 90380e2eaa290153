package com.elvetia.season;

import com.elvetia.ElveTiaMod;
import com.elvetia.config.ModConfig;
import com.elvetia.util.SeasonalUtils;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.ModList;

/**
 * Central facade for all season queries and operations.
 *
 * Season priority:
 *   1. Non-Overworld dimension     → always SPRING (static)
 *   2. Serene Seasons present      → delegate to SereneSeasonsBridge
 *   3. Standalone (no Serene)      → delegate to SeasonSavedData
 *
 * DIMENSION GUARD
 * ---------------
 * Seasons only apply to the Overworld. Most public methods check the world's
 * dimension key first and return a neutral static value for any non-Overworld
 * dimension (Nether, End, modded worlds, etc.).
 *
 * This means:
 *  - getCurrentSeason() returns SPRING
 *  - getCropGrowthMultiplier() returns 1.0
 *  - getTemperature() returns the vanilla biome temperature unchanged
 *
 * World-ready gate
 * ----------------
 * Server-side season data is only accessed once worldReady = true
 * AND the world's data storage is non-null.
 */
public class SeasonManager {

    /**
     * Read on every season query but not volatile; set once in init().
     */
    private static boolean sereneSeasonsLoaded = false;
    private static volatile boolean worldReady = false;

    // ── Initialization ────────────────────────────────────────────────────────

    public static void init() {
        // Serene Seasons is detected once at startup. Every later query branches on this flag, so
        // the mode cannot change while running.
        sereneSeasonsLoaded = ModList.get().isLoaded("sereneseasons");
        // Clears any ready state left from an earlier world, so season data stays unread until
        // markWorldReady() is called again.
        worldReady          = false;
        ElveTiaMod.LOGGER.info("[ElveTia] Mode: {}",
                sereneSeasonsLoaded ? "SERENE_SEASONS" : "STANDALONE");
    }

    public static void markWorldReady() {
        // Repeated calls are harmless; only the first change from false to true logs.
        if (!worldReady) {
            worldReady = true;
            ElveTiaMod.LOGGER.info(
                    "[ElveTia] World ready — season data access enabled.");
        }
    }

    public static boolean isWorldReady() { return worldReady; }

    /**
     * After this, server-side queries fall back to neutral values (SPRING, 1.0, vanilla
     * temperature) until markWorldReady() is called again.
     */
    public static void resetWorldReady() {
        worldReady = false;
        ElveTiaMod.LOGGER.info(
                "[ElveTia] World-ready flag reset (server stopped).");
    }

    public static boolean isSereneSeasonsLoaded() { return sereneSeasonsLoaded; }

    // ── Dimension guard ───────────────────────────────────────────────────────

    /**
     * Returns true if the given world is the Overworld.
     * All seasonal logic is restricted to the Overworld only — Nether, End, and
     * modded dimensions are treated as having no seasons.
     */
    private static boolean isSeasonalDimension(World world) {
        // A null world counts as non-seasonal, so every guarded method returns its neutral value
        // for null.
        return world != null
            && world.func_234923_W_().equals(World.field_234918_g_); // OVERWORLD
    }

    // ── Season Queries ────────────────────────────────────────────────────────

    /**
     * Returns the current internal season.
     *
     * NON-OVERWORLD: always returns SPRING.
     *
     * SERVER/OVERWORLD + world not ready → SPRING (neutral default).
     */
    public static InternalSeason getCurrentSeason(World world) {
        // ── Dimension guard ───────────────────────────────────────────────
        if (!isSeasonalDimension(world)) {
            return InternalSeason.SPRING; // neutral, static — season has no meaning here
        }
        // ─────────────────────────────────────────────────────────────────

        // Server-side world-ready gate
        if (!world.func_201670_d() && world instanceof ServerWorld) {
            // Checked before the Serene branch, so Serene Seasons is not consulted on the server
            // until the world is ready either.
            if (!worldReady) return InternalSeason.SPRING;
            if (sereneSeasonsLoaded) {
                return SereneSeasonsBridge.getSeason(world);
            } else {
                ServerWorld sw = (ServerWorld) world;
                // Standalone mode needs the world's data storage. Without it the season is SPRING
                // rather than null.
                if (sw.func_217481_x() != null) {
                    SeasonSavedData data = SeasonSavedData.get(sw);
                    if (data != null) return data.getCurrentSeason(sw);
                }
                return InternalSeason.SPRING;
            }
        }

        // Client-side paths
        if (sereneSeasonsLoaded) {
            return SereneSeasonsBridge.getSeason(world);
        } else {
            // Only a client-side world reads the client cache. A non-ServerWorld on the server
            // side gets SPRING.
            if (world.func_201670_d()) return getClientSeason();
            return InternalSeason.SPRING;
        }
    }

    public static boolean isSpring(World world) { return getCurrentSeason(world) == InternalSeason.SPRING; }
    public static boolean isSummer(World world) { return getCurrentSeason(world) == InternalSeason.SUMMER; }
    public static boolean isAutumn(World world) { return getCurrentSeason(world) == InternalSeason.AUTUMN; }
    public static boolean isWinter(World world) { return getCurrentSeason(world) == InternalSeason.WINTER; }

    // ── Crop & Temperature Multipliers ────────────────────────────────────────

    /**
     * Returns the crop growth multiplier.
     *
     * NON-OVERWORLD: always 1.0 — seasons don't affect non-Overworld dimensions.
     *
     * SERVER/OVERWORLD + world not ready → 1.0 (neutral).
     */
    public static float getCropGrowthMultiplier(World world, BlockPos pos) {
        // ── Dimension guard ───────────────────────────────────────────────
        if (!isSeasonalDimension(world)) {
            return 1.0F;
        }
        // ─────────────────────────────────────────────────────────────────

        if (!world.func_201670_d() && world instanceof ServerWorld && !worldReady) {
            return 1.0F;
        }

        if (sereneSeasonsLoaded) {
            return SereneSeasonsBridge.getCropGrowthMultiplier(world, pos);
        } else {
            // Standalone only. This compares against the degree scale of getModTemperature, not
            // the biome scale used by getTemperature.
            float temp = getModTemperature(world);
            // In any season, crops under open sky stop growing at 12 degrees or colder.
            if (temp <= 12.0f && world.func_226660_f_(pos))
            {
                 return 0.0F;
            }
            return SeasonalUtils.getCropGrowthMultiplier(getCurrentSeason(world));
        }
    }

    /**
     * Returns the seasonal temperature adjustment for a position.
     *
     * NON-OVERWORLD: returns the vanilla biome temperature unchanged — seasonal
     * overrides must never be applied to Nether, End, or other dimension biomes.
     *
     * SERVER/OVERWORLD + world not ready → vanilla temperature.
     */
    public static float getTemperature(World world, BlockPos pos) {
        // ── Dimension guard ───────────────────────────────────────────────
        if (!isSeasonalDimension(world)) {
            // For non-overworld dimensions, return just the raw vanilla temperature
            return world.func_226691_t_(pos).func_242445_k();
        }
        // ─────────────────────────────────────────────────────────────────

        if (!world.func_201670_d() && world instanceof ServerWorld && !worldReady) {
            return world.func_226691_t_(pos).func_242445_k();
        }

        if (sereneSeasonsLoaded) {
            return SereneSeasonsBridge.getTemperature(world, pos);
        } else {
            // Values below are on the biome temperature scale (fractions around 0 to 1), unlike
            // the degrees from getModTemperature.
            float base = world.func_226691_t_(pos).func_242445_k();

            switch (getCurrentSeason(world)) {
                // Winter ignores the biome and uses a fixed value.
                case WINTER: return -0.5f;
                case SUMMER: return Math.max(0.3f, base + 0.25f);
                case SPRING: return Math.max(0.2f, base + 0.05f);
                case AUTUMN: {
                    // In Autumn, we respect the vanilla biome temperature
                    // unless it's the last days of the season.
                    int dayInSeason = 0;
                    int seasonLength = 30;
                    if (!world.func_201670_d() && world instanceof ServerWorld) {
                        SeasonSavedData data = SeasonSavedData.get((ServerWorld) world);
                        if (data != null) {
                            dayInSeason  = data.getDayInSeason((ServerWorld) world);
                            seasonLength = data.getSeasonLengthFor(InternalSeason.AUTUMN);
                        }
                    } else if (world.func_201670_d()) {
                        dayInSeason  = ClientSeasonCache.getDayInSeason();
                        seasonLength = ClientSeasonCache.getTotalDaysInSeason();
                    }
                    // dayInSeason is 0-based. With length 30, day 25 leaves 5 and triggers the
                    // drop, and the last day (29) leaves 1.
                    int daysLeft = seasonLength - dayInSeason;
                    if (daysLeft <= 5) return base - 0.1f;
                    return Math.max(0.16f, base);
                }
                default:
                    return base;
            }
        }
    }

    // ── Environmental Temperature ──────────────────────────────────────────────

    public static float getModTemperature(World world) {
        // Non-Overworld dimensions get a constant 20 degrees with no daily curve or weather.
        if (!isSeasonalDimension(world)) {
            return 20.0f;
        }

        InternalSeason season = getCurrentSeason(world);
        // The time of day drives a cosine curve. At 6000 dayProgress is 0, so temp01 = 1 (the
        // maximum). At 18000 it is 0.5, so temp01 = 0 (the minimum).
        long time = world.func_72820_D() % 24000;
        double dayProgress = (time - 6000) / 24000.0;
        double temp01 = (Math.cos(dayProgress * Math.PI * 2.0) + 1.0) / 2.0;

        float min, max;
        switch (season) {
            case WINTER: min = 0.0f;  max = 12.0f; break;
            case SUMMER: min = 25.0f; max = 40.0f; break;
            case SPRING: min = 10.0f; max = 20.0f; break;
            case AUTUMN: min = 10.0f; max = 18.0f; break;
            default:     min = 20.0f; max = 20.0f; break;
        }

        // Seeding with the absolute day makes the jitter identical for every call within one day,
        // and different the next day.
        long seed = world.func_72820_D() / 24000L;
        Random rnd = new Random(seed);
        // nextInt(4) - 2 gives -2..+1, so winter max ranges 10 to 13.
        min += (rnd.nextInt(4) - 2);
        max += (rnd.nextInt(4) - 2);

        float temp = min + (float) ((max - min) * temp01);

        if (season == InternalSeason.WINTER) {
            // These draws continue the same day-seeded sequence, so the weather value also stays
            // fixed for the whole day. The first check takes precedence over the second.
            if (world.func_72911_I()) temp = -40.0f + rnd.nextInt(10);
            else if (world.func_72896_J()) temp = -20.0f + rnd.nextInt(10);
        } else {
            // Rain in summer/spring/autumn only drops it by 5 degrees
            if (world.func_72896_J()) temp -= 5.0f;
        }

        return temp;
    }

    // ── Standalone Mode Hooks ─────────────────────────────────────────────────

    public static void onDayTick(ServerWorld world) {
        if (!isSeasonalDimension(world)) return; // Seasons only in Overworld
        // In Serene mode the cycle is advanced elsewhere, so the saved data is not ticked.
        if (sereneSeasonsLoaded) return;
        SeasonSavedData data = SeasonSavedData.get(world);
        if (data != null) data.onDayTick(world);
    }

    public static void onPlayerJoin(ServerPlayerEntity player, ServerWorld world) {
        if (!isSeasonalDimension(world)) return; // Seasons only in Overworld
        if (sereneSeasonsLoaded) return;
        // A joining player gets the current season right away instead of waiting for the next day
        // tick.
        if (!worldReady || world.func_217481_x() == null) return;
        SeasonSavedData data = SeasonSavedData.get(world);
        if (data != null) data.syncToPlayer(player, world);
    }

    // ── Admin / Dev Controls ──────────────────────────────────────────────────

    public static void setSeasonManually(ServerWorld world, InternalSeason target) {
        if (!isSeasonalDimension(world)) return; // Seasons only in Overworld
        // There is no early return here. With Serene Seasons loaded, both the bridge and the
        // standalone saved data are moved to the target.
        if (sereneSeasonsLoaded)
            SereneSeasonsBridge.setSeason(world, target);
        SeasonSavedData data = SeasonSavedData.get(world);
        if (data != null)
            data.setSeasonManually(world, target);
    }

    public static void resetCycle(ServerWorld world) {
        if (!isSeasonalDimension(world)) return; // Seasons only in Overworld
        if (sereneSeasonsLoaded) return;
        SeasonSavedData data = SeasonSavedData.get(world);
        if (data != null) data.resetCycle(world);
    }

    public static String getStatusString(ServerWorld world) {
        if (!isSeasonalDimension(world)) {
            return "Mode: STATIC (non-Overworld) | Season: (disabled)";
        }

        if (sereneSeasonsLoaded) {
            InternalSeason s = SereneSeasonsBridge.getSeason(world);
            return "Mode: SERENE_SEASONS | Season: " + s.getDisplayName();
        } else {
            SeasonSavedData data = SeasonSavedData.get(world);
            if (data == null)
                return "Mode: STANDALONE | Season: (initializing...)";
            InternalSeason s   = data.getCurrentSeason(world);
            // Shown 1-based; getDayInSeason is 0-based.
            int day            = data.getDayInSeason(world) + 1;
            int total          = data.getSeasonLengthFor(s);
            int cycle          = data.getCycleLength();
            long absDay        = world.func_72820_D() / 24000L;
            return String.format(
                    "Mode: STANDALONE | Season: %s | Day %d/%d | Cycle: %d days | World day: %d",
                    s.getDisplayName(), day, total, cycle, absDay);
        }
    }

    public static int getSeasonLengthFor(InternalSeason s) {
        switch (s) {
            case WINTER: return ModConfig.COMMON.winterLength.get();
            case SUMMER: return ModConfig.COMMON.summerLength.get();
            case SPRING: return ModConfig.COMMON.springLength.get();
            case AUTUMN: return ModConfig.COMMON.autumnLength.get();
            // Fallback for a season not listed above. It matches the 30-day default used in
            // getTemperature.
            default: return 30;
        }
    }

    // ── Client-side helpers ───────────────────────────────────────────────────

    @OnlyIn(Dist.CLIENT)
    private static InternalSeason getClientSeason() {
        return ClientSeasonCache.getSeason();
    }

    // ── Client-Side Season Accessors ──────────────────────────────────────────

    @OnlyIn(Dist.CLIENT)
    public static InternalSeason getClientCurrentSeason() {
        // Falls back to the synced cache when no client level is loaded.
        if (sereneSeasonsLoaded) {
            Minecraft mc = Minecraft.func_71410_x();
            if (mc.field_71441_e != null)
                return SereneSeasonsBridge.getSeason(mc.field_71441_e);
        }
        return ClientSeasonCache.getSeason();
    }

    @OnlyIn(Dist.CLIENT)
    public static float getClientSeasonProgress() {
        return ClientSeasonCache.getSeasonProgress();
    }

    /**
     * Returns a 0.55-1.0 transition strength for the current season time.
     * 1.0 = deep in season, 0.55 = exact start/end boundary day.
     */
    public static float getSeasonTransitionStrength(World world) {
        int transitionWindow = ModConfig.COMMON.transitionDays.get();
        // A window of zero or less turns transitions off, so the strength is always 1.0.
        if (transitionWindow <= 0) return 1.0f;

        if (!world.func_201670_d() && world instanceof ServerWorld) {
            // Before the world is ready (or with Serene Seasons) there is no season timeline here.
            if (!worldReady || sereneSeasonsLoaded) return 1.0f;

            SeasonSavedData data = SeasonSavedData.get((ServerWorld) world);
            if (data == null) return 1.0f;
            InternalSeason season = data.getCurrentSeason((ServerWorld) world);
            int dayInSeason = data.getDayInSeason((ServerWorld) world);
            // Clamped to at least 1 so a zero-length season still gives a valid last day in
            // transitionStrength.
            int total = Math.max(1, data.getSeasonLengthFor(season));
            return transitionStrength(dayInSeason, total, transitionWindow);
        }

        if (world.func_201670_d()) {
            int total = Math.max(1, ClientSeasonCache.getTotalDaysInSeason());
            int day = Math.max(0, ClientSeasonCache.getDayInSeason());
            return transitionStrength(day, total, transitionWindow);
        }

        return 1.0f;
    }

    /**
     * edgeDist is the distance in days to the nearer season edge. With length 30 and window 5: day
     * 0 or 29 gives 0.55, day 2 or 27 gives 0.55 + 0.45 * 0.4 = 0.73, and day 5 through 24 gives
     * 1.0.
     */
    private static float transitionStrength(int dayInSeason, int seasonLength, int windowDays) {
        int lastDay = Math.max(0, seasonLength - 1);
        int edgeDist = Math.min(dayInSeason, Math.max(0, (lastDay - dayInSeason)));
        if (edgeDist >= windowDays) return 1.0f;
        float t = Math.max(0.0f, (float) edgeDist / Math.max(1, windowDays));
        // Floor of 0.55 on the boundary day, rising linearly to 1.0.
        return 0.55f + 0.45f * t;
    }
}
