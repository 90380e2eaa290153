/*
 * Listens for sleep finishing in a server world and rolls that season's precipitation through
 * func_241113_a_: snow in winter, halved-chance rain in spring, and clear arguments for a summer
 * heatwave.
 */
package com.elvetia.event;

import com.elvetia.config.ModConfig;
import com.elvetia.season.InternalSeason;
import com.elvetia.season.SeasonManager;

import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.world.SleepFinishedTimeEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class WeatherEventHandler {

    @SubscribeEvent
    public void onSleepFinished(SleepFinishedTimeEvent event) {
        // Other world types are ignored, since the code below needs ServerWorld fields and calls.
        if (!(event.getWorld() instanceof ServerWorld)) return;
        ServerWorld world = (ServerWorld) event.getWorld();

        // After sleeping, roll for seasonal precipitation
        InternalSeason season = SeasonManager.getCurrentSeason(world);
        // The fourth argument carries whether a blizzard is active; the second is 9000 to 12999.
        if (season == InternalSeason.WINTER
                && world.field_73012_v.nextInt(100) < ModConfig.COMMON.winterSnowChance.get()) {
            boolean blizzard = SeasonalEventManager.isBlizzardActive(world);
            world.func_241113_a_(0, 9000 + world.field_73012_v.nextInt(4000), true, blizzard);
        }
        // The configured chance is halved by integer division, e.g. 25 becomes 12; the second
        // argument here is 3000 to 5999.
        if (season == InternalSeason.SPRING
                && world.field_73012_v.nextInt(100) < ModConfig.COMMON.springRainChance.get() / 2) {
            world.func_241113_a_(0, 3000 + world.field_73012_v.nextInt(3000), true, false);
        }
        // Seasons are exclusive, so in summer this is the only branch that can call
        // func_241113_a_.
        if (season == InternalSeason.SUMMER && SeasonalEventManager.isHeatwaveActive(world)) {
            // Force clear weather during heatwave
            world.func_241113_a_(12000, 0, false, false);
        }
    }
}
