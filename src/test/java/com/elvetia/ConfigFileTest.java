/*
 * Writes config/elvetia-common.toml before the server starts, then checks its effects in one
 * world. Spring is shortened to 3 days. The out-of-range summer length falls back to 30. Five
 * mechanics are switched off. With mining, trade, fishing, spawn and frostbite changes off, the
 * winter results equal the plain game's.
 */
package com.elvetia;

import static org.junit.jupiter.api.Assertions.*;

import com.elvetia.npc.VillagerBehaviorManager;
import com.elvetia.season.InternalSeason;
import com.elvetia.season.SeasonManager;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import net.minecraft.block.BlockState;
import net.minecraft.entity.EntityType;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.server.integrated.IntegratedServer;
import net.minecraft.util.math.BlockPos;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Job 28: the values in config/elvetia-common.toml, read when the mod loads; a bad or missing one keeps its default; a mechanic switched off is the same in every season. */
class ConfigFileTest {

    @Test
    void configFileShortensSpringTurnsMechanicsOffAndOutOfRangeKeepsDefault(@TempDir Path dir) throws Exception {
        Files.createDirectories(dir.resolve("config"));
        // springLength 3 is used, while summerLength 999 is out of range and keeps its default of
        // 30, as the cycle message shows.
        Files.writeString(dir.resolve("config/elvetia-common.toml"), "[elvetia.seasons]\nspringLength = 3\nsummerLength = 999\n"
                + "[elvetia.gameplay]\nenableSeasonalMining = false\nenableVillagerTradeChanges = false\nenableSeasonalFishing = false\n"
                + "enableSeasonalMobSpawns = false\nenableFrostbiteDamage = false\n");
        IntegratedServer game = IntegratedServer.start(dir, 4, "survival", Set.of());
        for (int i = 0; i < 41; i++) game.tick();
        // Day 2 is still spring; setting day 3 makes summer arrive and posts its message.
        game.world.func_241114_a_(2 * 24000L);
        game.tick();
        assertEquals(InternalSeason.SPRING, SeasonManager.getCurrentSeason(game.world));
        game.world.func_241114_a_(3 * 24000L);
        game.tick();
        assertTrue(game.player.messages.contains("§e❆ Summer has arrived! ❆"));

        game.player.messages.clear();
        game.command("/dseason info");
        // The second message line of dseason info lists the season lengths.
        assertEquals("§7  Cycle: §aSpring 3d §e→ Summer 30d §6→ Autumn 30d §b→ Winter 30d", game.player.messages.get(1));

        game.command("/dseason set winter");
        BlockPos pos = new BlockPos(3, 64, 3);
        game.world.func_180501_a(pos, BlockState.parse("grass_block"), 3);
        // Winter gives a break speed of 1.0 with seasonal mining off.
        assertTrue(game.breakBlock(pos).startsWith("break speed 1.0,"));
        assertEquals(100, VillagerBehaviorManager.adjustTradePrice(100, game.world));
        // Each of 60 casts adds a catch; all must be the same single item, and every spawn must
        // stay the entity named in the assertion.
        for (int i = 0; i < 60; i++) {
            game.fish();
            assertTrue(game.spawn(EntityType.field_200741_ag, pos).startsWith("spawned minecraft:skeleton"));
        }
        assertEquals(List.of(Items.field_196086_aW), game.player.field_71071_by.field_70462_a.stream()
                .filter(s -> !s.func_190926_b()).map(ItemStack::func_77973_b).distinct().toList());
        // At 5, which elsewhere costs health each second, health stays at 20.
        game.player.getPersistentData().func_74776_a("elvetia_bt", 5);
        for (int i = 0; i < 20; i++) game.tick();
        assertEquals(20, game.player.func_110143_aJ(), "no frostbite damage");
    }
}
