/*
 * With the sereneseasons mod set loaded, checks that the current season follows the world day, and
 * that each change posts one SeasonChangedEvent carrying the old season and its source and
 * announces the new season. /dseason set must switch seasons in this mode, and /dseason info must
 * report the mode. A listener collects the events into a list that the assertions index by order.
 */
package com.elvetia;

import static org.junit.jupiter.api.Assertions.*;

import com.elvetia.event.SeasonChangedEvent;
import com.elvetia.season.InternalSeason;
import com.elvetia.season.SeasonManager;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import net.minecraft.server.integrated.IntegratedServer;
import net.minecraftforge.common.MinecraftForge;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Job 27: with Serene Seasons loaded the season is its, /dseason set moves its day offset, changes post the event. */
class SereneSeasonsModeTest {

    @Test
    void seasonComesFromSereneSeasonsAndSetMovesItsDayOffset(@TempDir Path dir) throws Exception {
        IntegratedServer game = IntegratedServer.start(dir, 4, "survival", Set.of("sereneseasons"));
        List<SeasonChangedEvent> events = new ArrayList<>();
        // Registered before the first ticks, so no change during start-up is missed.
        MinecraftForge.EVENT_BUS.addListener((SeasonChangedEvent e) -> events.add(e));
        for (int i = 0; i < 41; i++) game.tick();
        assertEquals(InternalSeason.SPRING, SeasonManager.getCurrentSeason(game.world));

        game.world.func_241114_a_(100 * 24000L); // day 100: mid summer of its 72-day seasons
        game.tick();
        assertEquals(InternalSeason.SUMMER, SeasonManager.getCurrentSeason(game.world));
        // One event only: the jump straight to day 100 counts as a single change.
        assertEquals(1, events.size());
        assertEquals(InternalSeason.SPRING, events.get(0).getOld());
        assertEquals(SeasonChangedEvent.SeasonSource.SERENE_SEASONS, events.get(0).getSource());
        assertTrue(game.player.messages.contains("§e❆ Summer has begun! ❆"));

        for (String s : new String[] {"winter", "spring"}) {
            // A return value of 1 is what the command gives when it succeeds.
            assertEquals(1, game.command("/dseason set " + s));
            game.tick();
            assertEquals(InternalSeason.valueOf(s.toUpperCase()), SeasonManager.getCurrentSeason(game.world));
        }
        // Two more events, one per set, and the last one must come from winter.
        assertEquals(3, events.size());
        assertEquals(InternalSeason.WINTER, events.get(2).getOld());

        // Clearing the log leaves the info reply as the only message to compare.
        game.player.messages.clear();
        assertEquals(1, game.command("/dseason info"));
        assertEquals(List.of("§b[Seasons] §fMode: Serene Seasons | Current: §aSpring"), game.player.messages);
    }
}
