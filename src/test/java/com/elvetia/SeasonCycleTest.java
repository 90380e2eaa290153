/*
 * Runs one world through three starts in the same directory. The first start is moved late into
 * the last spring day and saved. The second ticks until summer arrives, checks both announcements
 * and the client cache, then sets winter and saves. The third must read winter back and send it
 * again to a player who logs in.
 */
package com.elvetia;

import static org.junit.jupiter.api.Assertions.*;

import com.elvetia.season.ClientSeasonCache;
import com.elvetia.season.InternalSeason;
import com.elvetia.season.SeasonManager;
import java.nio.file.Path;
import java.util.Set;
import net.minecraft.server.integrated.IntegratedServer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Job 2: the standalone season cycle, its announcements, the client sync and the saved offset. */
class SeasonCycleTest {

    @Test
    void seasonFollowsTheDayAnnouncesSyncsAndSurvivesRestart(@TempDir Path dir) throws Exception {
        IntegratedServer game = IntegratedServer.start(dir, 4, "survival", Set.of());
        for (int i = 0; i < 41; i++) game.tick();
        assertEquals(InternalSeason.SPRING, SeasonManager.getCurrentSeason(game.world));

        // The value is 719000, which is 1000 short of 30 × 24000.
        game.world.func_241114_a_(29 * 24000L + 23000L); // the last day of spring
        for (int i = 0; i < 30; i++) game.tick();
        game.save();
        game = IntegratedServer.start(dir, 4, "survival", Set.of()); // saved before the first change
        // Stops at the first arrival message, and the 2000-tick limit leaves room beyond the 1000
        // needed.
        for (int i = 0; i < 2000 && game.player.messages.stream().noneMatch(m -> m.contains("has arrived")); i++) game.tick();
        assertTrue(game.player.messages.stream().anyMatch(m -> m.contains("Summer has arrived!")));
        assertTrue(game.player.messages.stream().anyMatch(m -> m.contains("Summer has begun!")));
        assertEquals(InternalSeason.SUMMER, ClientSeasonCache.getSeason());

        game.command("/dseason set winter");
        game.save();
        IntegratedServer restarted = IntegratedServer.start(dir, 4, "survival", Set.of());
        restarted.tick();
        assertEquals(InternalSeason.WINTER, SeasonManager.getCurrentSeason(restarted.world));

        // The cache is forced back to spring first, so reading winter afterwards can only come
        // from the sync at login.
        ClientSeasonCache.update(InternalSeason.SPRING, 0, 30);
        restarted.logout();
        restarted.login();
        assertEquals(InternalSeason.WINTER, ClientSeasonCache.getSeason(), "a player who logs in is synced");
    }
}
