/*
 * Runs four season-bound timed events per world. tick is called with a world and its season: it
 * first ends events whose stored end time has passed and announces that, then, once per new day,
 * rolls that season's event, and in winter adds a second blizzard roll once per night. maybeStart
 * is the single gate for starting an event: it checks a per-type cooldown counted in days, skips a
 * type already running, rolls a percentage, then records the end time and cooldown and messages
 * the players. All state sits in a WorldEventState per world inside a weak map, which the
 * isXxxActive queries read too.
 */
package com.elvetia.event;

import com.elvetia.ElveTiaMod;
import com.elvetia.config.ModConfig;
import com.elvetia.season.InternalSeason;

import java.util.EnumMap;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.server.ServerWorld;

public class SeasonalEventManager {
    public enum SeasonalEventType {
        BLOOM,
        HEATWAVE,
        HARVEST_FESTIVAL,
        BLIZZARD
    }

    private static class WorldEventState {
        /**
         * End value per running event, on the same scale as func_82737_E; an entry stays until
         * tick sees that value reached.
         */
        final EnumMap<SeasonalEventType, Long> activeUntil = new EnumMap<>(SeasonalEventType.class);
        /**
         * Day before which a type may not start again; the entry outlives the event itself.
         */
        final EnumMap<SeasonalEventType, Long> cooldownUntilDay = new EnumMap<>(SeasonalEventType.class);
        /**
         * Starts at -1 so the first tick for a fresh state treats its day as new and runs
         * onDayStart.
         */
        long lastProcessedDay = -1L;
        /**
         * Day on which the winter night roll last ran, so it runs at most once per day.
         */
        long lastWinterNightProcessedDay = -1L;
    }

    // Kept per loaded world, so a save loaded later in the same session starts with no events or cooldowns
    private static final Map<ServerWorld, WorldEventState> STATES = new WeakHashMap<>();

    /**
     * Creates and stores an empty state the first time a world is seen; isEventActive also goes
     * through here, so a query alone registers the world.
     */
    private static WorldEventState state(ServerWorld world) {
        WorldEventState s = STATES.get(world);
        if (s == null) {
            s = new WorldEventState();
            STATES.put(world, s);
        }
        return s;
    }

    public static void tick(ServerWorld world, InternalSeason season) {
        WorldEventState s = state(world);
        long now = world.func_82737_E();

        // Expiry runs before the day roll, so when an end and a new start fall on the same tick
        // players see the end message first.
        for (SeasonalEventType t : SeasonalEventType.values()) {
            Long until = s.activeUntil.get(t);
            if (until != null && now >= until) {
                s.activeUntil.remove(t);
                announce(world, endMessage(t));
            }
        }

        // Example: a value of 50000 gives day 2, and onDayStart runs whenever this differs from
        // the stored day, backward jumps included.
        long day = world.func_72820_D() / 24000L;
        if (day != s.lastProcessedDay) {
            s.lastProcessedDay = day;
            onDayStart(world, season, day, s);
        }

        // Skipping while a blizzard runs leaves the night unmarked, so if the blizzard ends inside
        // the night window the boosted roll still gets its chance that day.
        if (season == InternalSeason.WINTER && !isBlizzardActive(world)) {
            tryWinterNightBoost(world, s, day);
        }
    }

    /**
     * Chances are percentages tested against nextInt(100); bloom minutes are multiplied by 1200
     * and the other durations by 1000, e.g. a heatwave of 3 hours gives 3000.
     */
    private static void onDayStart(ServerWorld world, InternalSeason season, long day, WorldEventState s) {
        switch (season) {
            case SPRING:
                maybeStart(world, s, SeasonalEventType.BLOOM, day, ModConfig.COMMON.bloomEventChance.get(),
                        ModConfig.COMMON.bloomEventDurationMinutes.get() * 1200L);
                break;
            case SUMMER:
                maybeStart(world, s, SeasonalEventType.HEATWAVE, day,
                        ModConfig.COMMON.heatwaveEventChance.get(),
                        ModConfig.COMMON.heatwaveDurationHours.get() * 1000L);
                break;
            case AUTUMN:
                maybeStart(world, s, SeasonalEventType.HARVEST_FESTIVAL, day,
                        ModConfig.COMMON.harvestFestivalChance.get(),
                        ModConfig.COMMON.harvestFestivalDurationHours.get() * 1000L);
                break;
            case WINTER:
                // Each winter day has a small base chance of starting a blizzard.
                maybeStart(world, s, SeasonalEventType.BLIZZARD, day, 5, randomWinterBlizzardDuration(world));
                break;
        }
    }

    /**
     * span is 5, so hours is 2 to 6 and the result 2000 to 6000.
     */
    private static long randomWinterBlizzardDuration(ServerWorld world) {
        int minHours = 2;
        int maxHours = 6;
        int span = maxHours - minHours + 1;
        int hours = minHours + world.field_73012_v.nextInt(span);
        return hours * 1000L;
    }

    private static void tryWinterNightBoost(ServerWorld world, WorldEventState s, long day) {
        // Example: 37500 leaves 13500, which is inside the inclusive 13000 to 14000 window.
        long timeOfDay = world.func_72820_D() % 24000L;
        boolean nightWindow = timeOfDay >= 13000L && timeOfDay <= 14000L;
        if (!nightWindow) {
            return;
        }
        if (s.lastWinterNightProcessedDay == day) {
            return;
        }
        // The day is marked before rolling, so a failed roll is not retried on later ticks of the
        // same window.
        s.lastWinterNightProcessedDay = day;
        int boostedChance = 10;
        maybeStart(world, s, SeasonalEventType.BLIZZARD, day, boostedChance, randomWinterBlizzardDuration(world));
    }

    /**
     * The cooldown is counted from the start day, not the end: with 3 cooldown days after a start
     * on day 10, day 13 may start again, and with 0 the next roll day may. The random roll is
     * drawn only after both earlier checks pass.
     */
    private static void maybeStart(ServerWorld world, WorldEventState s,
                                   SeasonalEventType type, long day, int chance, long durationTicks) {
        Long cooldownDay = s.cooldownUntilDay.get(type);
        if (cooldownDay != null && day < cooldownDay) {
            return;
        }
        if (isEventActive(world, type)) {
            return;
        }
        if (world.field_73012_v.nextInt(100) >= chance) {
            return;
        }

        long now = world.func_82737_E();
        s.activeUntil.put(type, now + durationTicks);
        long cooldownDays = ModConfig.COMMON.seasonalEventCooldownDays.get();
        s.cooldownUntilDay.put(type, day + cooldownDays);

        announce(world, startMessage(type));
        ElveTiaMod.LOGGER.info("[ElveTia] Seasonal event started: {}", type);
    }

    /**
     * Compares against the current value rather than trusting the map, so an event past its end
     * reads inactive even before tick removes its entry.
     */
    public static boolean isEventActive(ServerWorld world, SeasonalEventType type) {
        WorldEventState s = state(world);
        Long until = s.activeUntil.get(type);
        return until != null && world.func_82737_E() < until;
    }

    public static boolean isBloomActive(ServerWorld world) {
        return isEventActive(world, SeasonalEventType.BLOOM);
    }

    public static boolean isHeatwaveActive(ServerWorld world) {
        return isEventActive(world, SeasonalEventType.HEATWAVE);
    }

    public static boolean isHarvestFestivalActive(ServerWorld world) {
        return isEventActive(world, SeasonalEventType.HARVEST_FESTIVAL);
    }

    public static boolean isBlizzardActive(ServerWorld world) {
        return isEventActive(world, SeasonalEventType.BLIZZARD);
    }

    /**
     * Text goes out as-is, leading § formatting code included; default is reached only by a type
     * with no case here.
     */
    private static String startMessage(SeasonalEventType type) {
        switch (type) {
            case BLOOM:
                return "§a✿ Bloom Event has begun! Flowers and bees surge across the land.";
            case HEATWAVE:
                return "§e☀ Heatwave! Rain stops and the air turns harsh.";
            case HARVEST_FESTIVAL:
                return "§6🌾 Harvest Festival has begun! Crops yield extra produce.";
            case BLIZZARD:
                return "§b❄ Blizzard incoming! Visibility drops and winds intensify.";
            default:
                return "Seasonal event started.";
        }
    }

    private static String endMessage(SeasonalEventType type) {
        switch (type) {
            case BLOOM:
                return "§aBloom Event has ended.";
            case HEATWAVE:
                return "§eHeatwave has ended.";
            case HARVEST_FESTIVAL:
                return "§6Harvest Festival has ended.";
            case BLIZZARD:
                return "§bBlizzard has passed.";
            default:
                return "Seasonal event ended.";
        }
    }

    /**
     * Builds a new text component per player from the same string.
     */
    private static void announce(ServerWorld world, String message) {
        for (ServerPlayerEntity p : world.func_217369_A()) {
            p.func_145747_a(new StringTextComponent(message), p.func_110124_au());
        }
    }
}
