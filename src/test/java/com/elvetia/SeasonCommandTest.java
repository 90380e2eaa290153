/*
 * Covers /dseason through game.command, which returns the command's result, and game.suggest,
 * which returns completions. Each test gets a new world whose messages are cleared after 41 ticks,
 * so the lists and lastMessage hold only what the command printed.
 */
package com.elvetia;

import static org.junit.jupiter.api.Assertions.*;

import com.elvetia.season.InternalSeason;
import com.elvetia.season.SeasonManager;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import net.minecraft.server.integrated.IntegratedServer;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Jobs 3 and 4: /dseason info, and set, skip and reset behind the op check. */
class SeasonCommandTest {
    IntegratedServer game;

    @BeforeEach
    void start(@TempDir Path dir) throws Exception {
        game = IntegratedServer.start(dir, 2, "survival", Set.of());
        for (int i = 0; i < 41; i++) game.tick();
        game.player.messages.clear();
    }

    private String lastMessage() { return game.player.messages.get(game.player.messages.size() - 1); }

    @Test
    void infoShowsStatusAndCycle() {
        // Info prints exactly two lines: the status, with day 1 of 30 in a 120-day cycle, and the
        // four 30-day seasons in order.
        assertEquals(1, game.command("/dseason info"));
        assertEquals(List.of("§b[Seasons] §fMode: STANDALONE | Season: Spring | Day 1/30 | Cycle: 120 days | World day: 0",
                "§7  Cycle: §aSpring 30d §e→ Summer 30d §6→ Autumn 30d §b→ Winter 30d"), game.player.messages);
    }

    @Test
    void setSkipAndResetMoveTheSeason() {
        // Set goes to autumn, skip moves on to winter, and reset from winter returns spring. Each
        // returns 1.
        assertEquals(1, game.command("/dseason set autumn"));
        assertEquals(InternalSeason.AUTUMN, SeasonManager.getCurrentSeason(game.world));
        assertEquals(1, game.command("/dseason skip"));
        assertEquals(InternalSeason.WINTER, SeasonManager.getCurrentSeason(game.world));
        assertTrue(lastMessage().contains("Skipped to §bWinter"));
        assertEquals(1, game.command("/dseason reset"));
        assertEquals(InternalSeason.SPRING, SeasonManager.getCurrentSeason(game.world));
        assertEquals(List.of("spring", "summer", "autumn", "winter"), game.suggest("/dseason set "));
    }

    @Test
    void unknownSeasonIsRefused() {
        // An unknown name returns 0, is echoed upper-cased, and leaves the season at spring.
        assertEquals(0, game.command("/dseason set monsoon"));
        assertEquals("§cUnknown season: MONSOON.  Use: spring, summer, autumn, winter", lastMessage());
        assertEquals(InternalSeason.SPRING, SeasonManager.getCurrentSeason(game.world));
    }

    @Test
    void playersBelowOpLevelTwoCannotChangeTheSeason() {
        // At level 1, set and skip return 0 without changing the season, and suggestions offer
        // only info. Bare /dseason still returns 1.
        game.player.setPermissionLevel(1);
        assertEquals(0, game.command("/dseason set winter"));
        assertEquals(0, game.command("/dseason skip"));
        assertEquals(InternalSeason.SPRING, SeasonManager.getCurrentSeason(game.world));
        assertEquals(List.of("info"), game.suggest("/dseason "));
        assertEquals(1, game.command("/dseason"));
    }
}
