/*
 * Runs one save through all four seasons with every event chance at 100 and short durations. It
 * checks each event's start message, its exact length and its end message, and that the bloom is
 * held back by its cooldown. A second save then checks that the cooldown is not carried over. The
 * helpers share the game field, and said counts over the player's whole message log, so every
 * expected count is cumulative for the test.
 */
package com.elvetia;

import static com.elvetia.event.SeasonalEventManager.SeasonalEventType.*;
import static org.junit.jupiter.api.Assertions.*;

import com.elvetia.config.ModConfig;
import com.elvetia.event.SeasonalEventManager;
import java.nio.file.Path;
import java.util.Set;
import net.minecraft.client.settings.ParticleStatus;
import net.minecraft.server.integrated.IntegratedServer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Job 5: seasonal events start by daily chance and cooldown, in their own season, end after their duration, announced. */
class SeasonalEventsTest {
    IntegratedServer game;

    /**
     * Passes day * 24000 + timeOfDay as the world time (day 3 at 1000 gives 73000), then ticks
     * once so the daily checks run on the new day.
     */
    private void startDay(long day, long timeOfDay) {
        game.world.func_241114_a_(day * 24000 + timeOfDay);
        game.tick();
    }

    /**
     * Counts matching messages, so a message that holds the text twice still counts once.
     */
    private long said(String text) { return game.player.messages.stream().filter(m -> m.contains(text)).count(); }

    /**
     * The event must still be active after ticks - 1 further ticks and gone after one more, which
     * pins its length exactly. The configured durations map to 1 minute = 1200 ticks for the bloom
     * and 1000 ticks per hour for the others, so 2 hours is 2000 ticks. The end message must
     * appear exactly once.
     */
    private void lastsThenEnds(SeasonalEventManager.SeasonalEventType type, int ticks, String end) {
        for (int i = 1; i < ticks; i++) game.tick();
        assertTrue(SeasonalEventManager.isEventActive(game.world, type));
        game.tick();
        assertFalse(SeasonalEventManager.isEventActive(game.world, type));
        assertEquals(1, said(end));
    }

    @Test
    void eventsStartInTheirSeasonEndAndWaitOutTheCooldown(@TempDir Path dir) throws Exception {
        game = IntegratedServer.start(dir, 4, "survival", Set.of());
        game.mc.field_71474_y.field_74362_aa = ParticleStatus.MINIMAL;
        // A chance of 100 leaves only the season and the cooldown to decide whether an event
        // starts.
        ModConfig.COMMON.bloomEventChance.set(100);
        ModConfig.COMMON.heatwaveEventChance.set(100);
        ModConfig.COMMON.harvestFestivalChance.set(100);
        ModConfig.COMMON.bloomEventDurationMinutes.set(1);
        ModConfig.COMMON.heatwaveDurationHours.set(2);
        ModConfig.COMMON.harvestFestivalDurationHours.set(1);
        for (int i = 0; i < 40; i++) game.tick();
        assertEquals(1, said("Bloom Event has begun!"));
        lastsThenEnds(BLOOM, 1200, "Bloom Event has ended.");
        startDay(1, 1000); // the 3 days' cooldown holds it back
        startDay(2, 1000);
        assertEquals(1, said("Bloom Event has begun!"));
        startDay(3, 1000);
        assertEquals(2, said("Bloom Event has begun!"));

        game.command("/dseason set summer");
        startDay(4, 1000);
        assertEquals(1, said("Heatwave!"));
        lastsThenEnds(HEATWAVE, 2000, "Heatwave has ended.");
        game.command("/dseason set autumn");
        startDay(5, 1000);
        assertEquals(1, said("Harvest Festival has begun!"));
        lastsThenEnds(HARVEST_FESTIVAL, 1000, "Harvest Festival has ended.");

        // winter: a blizzard by its fixed chances, for 2 to 6 hours
        for (int day = 6; day < 300 && said("Blizzard incoming!") == 0; day++) {
            game.command("/dseason set winter");
            startDay(day, 12500);
        }
        assertEquals(1, said("Blizzard incoming!"));
        // Still one heatwave, so none of the winter days started another.
        assertEquals(1, said("Heatwave!"));
        int ticks = 0;
        // Counts ticks until the blizzard flag drops; 2 to 6 hours at 1000 ticks each gives the
        // bounds 2000 and 6000.
        for (; SeasonalEventManager.isBlizzardActive(game.world); ticks++) game.tick();
        assertTrue(ticks >= 2000 && ticks <= 6000);
        assertEquals(1, said("Blizzard has passed."));

        // another save loaded in the same session keeps none of these cooldowns
        game = IntegratedServer.start(dir.resolve("other"), 4, "survival", Set.of());
        for (int i = 0; i < 41; i++) game.tick();
        assertEquals(1, said("Bloom Event has begun!"));
    }
}
