package com.elvetia;

import static org.junit.jupiter.api.Assertions.*;

import com.elvetia.season.InternalSeason;
import com.elvetia.season.SeasonManager;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;
import net.minecraft.server.integrated.IntegratedServer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Job 28: the values in config/elvetia-common.toml, read when the mod loads; a bad or missing one keeps its default. */
class ConfigFileTest {

    @Test
    void configFileShortensSpringAndOutOfRangeKeepsDefault(@TempDir Path dir) throws Exception {
        Files.createDirectories(dir.resolve("config"));
        Files.writeString(dir.resolve("config/elvetia-common.toml"), "[elvetia.seasons]\nspringLength = 3\nsummerLength = 999\n");
        IntegratedServer game = IntegratedServer.start(dir, 4, "survival", Set.of());
        for (int i = 0; i < 41; i++) game.tick();
        game.world.func_241114_a_(2 * 24000L);
        game.tick();
        assertEquals(InternalSeason.SPRING, SeasonManager.getCurrentSeason(game.world));
        game.world.func_241114_a_(3 * 24000L);
        game.tick();
        assertTrue(game.player.messages.contains("§e❆ Summer has arrived! ❆"));

        game.player.messages.clear();
        game.command("/dseason info");
        assertEquals("§7  Cycle: §aSpring 3d §e→ Summer 30d §6→ Autumn 30d §b→ Winter 30d", game.player.messages.get(1));
    }
}
