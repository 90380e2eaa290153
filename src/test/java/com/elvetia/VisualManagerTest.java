/*
 * Drives VisualManager.tickPlayer directly with a chosen season, which may differ from the world's
 * own, and counts block states matching a regex over a 128 by 128 layer around the origin. The
 * fill, weather and calls helpers set up a floor, the sky and a number of calls. The counts then
 * show snow piling up, freezing, melting, flowers, leaf growth, honey, puddles drying and falling
 * leaves. Bloom chance 100 is set before the server starts, so spring calls run during a bloom.
 */
package com.elvetia;

import static com.elvetia.season.InternalSeason.*;
import static org.junit.jupiter.api.Assertions.*;

import com.elvetia.config.ModConfig;
import com.elvetia.season.InternalSeason;
import com.elvetia.visual.VisualManager;
import java.nio.file.Path;
import java.util.Set;
import java.util.regex.Pattern;
import net.minecraft.block.BlockState;
import net.minecraft.client.settings.ParticleStatus;
import net.minecraft.server.integrated.IntegratedServer;
import net.minecraft.util.math.BlockPos;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Job 9: VisualManager changes the world around players: snow, ice, melting, flowers, leaves, honey, puddles, falling leaves. */
class VisualManagerTest {
    static final String FLOWER = "poppy|dandelion|cornflower|oxeye_daisy|allium|azure_bluet";
    IntegratedServer game;

    @BeforeEach
    void start(@TempDir Path dir) throws Exception {
        // Set before start so that the bloom is already rolled with full chance.
        ModConfig.COMMON.bloomEventChance.set(100);
        game = IntegratedServer.start(dir, 4, "survival", Set.of());
        game.mc.field_71474_y.field_74362_aa = ParticleStatus.MINIMAL;
    }

    private void fill(int x0, int y0, int z0, int x1, int y1, int z1, String block) {
        BlockState state = BlockState.parse(block);
        // Flag 2 is passed for every position in the box.
        for (BlockPos p : BlockPos.func_218278_a(new BlockPos(x0, y0, z0), new BlockPos(x1, y1, z1))) game.world.func_180501_a(p, state, 2);
    }

    /** How many blocks in the box show the pattern. */
    private int count(String pattern, int x0, int y0, int z0, int x1, int y1, int z1) {
        Pattern pat = Pattern.compile(pattern);
        int n = 0;
        for (BlockPos p : BlockPos.func_218278_a(new BlockPos(x0, y0, z0), new BlockPos(x1, y1, z1)))
            if (pat.matcher(game.world.func_180495_p(p).toString()).find()) n++;
        return n;
    }

    /**
     * Covers x and z from -64 to 63, so 128 * 128 = 16384 blocks is a full layer.
     */
    private int count(String pattern, int y) { return count(pattern, -64, y, -64, 63, y, 63); }

    private void weather(boolean rain, boolean thunder) {
        game.world.func_241113_a_(rain ? 0 : 99999, 99999, rain, thunder);
        // Runs at least 100 ticks, then keeps ticking until the value from func_82737_E is a
        // multiple of 40; at 130 it stops at 160.
        for (int i = 0; i < 100 || game.world.func_82737_E() % 40 != 0; i++) game.tick();
    }

    private void calls(InternalSeason season, int n) {
        // Calls bypass the world tick entirely, so only the season given here counts.
        for (int i = 0; i < n; i++) VisualManager.tickPlayer(game.player, game.world, season);
    }

    /**
     * Looks for a dropped oak sapling among the world's entities.
     */
    private boolean sapling() { return game.world.getEntities().stream().anyMatch(e -> e.toString().contains("oak_sapling")); }

    @Test
    void winterSnowPilesUpAroundPlayers() {
        for (int i = 0; i < 600; i++) game.tick();
        game.command("/dseason set winter");
        fill(-16, 64, -16, 15, 64, 15, "snow[layers=6]");
        game.world.func_241113_a_(0, 99999, true, false);
        for (int i = 0; i < 1200; i++) game.tick();
        assertTrue(count("layers=7", 64) > 0);
    }

    @Test
    void eachSeasonChangesItsOwnBlocks() {
        fill(-64, 63, -64, 63, 63, 63, "gravel");
        weather(true, true);
        int snowfall = count("snow", 64); // the snowy biomes' own
        calls(WINTER, 100); // the world's own season is spring: no seasonal snowfall, only frost on stone, gravel and cobblestone
        assertTrue(count("snow", 64) > snowfall);
        fill(-64, 63, -64, 63, 63, 63, "grass_block");
        weather(false, false);
        game.command("/dseason set winter");
        fill(-64, 64, -64, 63, 64, 63, "snow[layers=6]");
        calls(WINTER, 100);
        // Clear skies add no layer, even in winter.
        assertEquals(0, count("layers=7", 64)); // clear skies
        weather(true, false);
        calls(WINTER, 100);
        assertTrue(count("layers=7", 64) > 0);
        // Rain alone stops at 7 layers; the thunder run below is what reaches 8.
        assertEquals(0, count("layers=8", 64));
        fill(-64, 64, -64, 63, 64, 63, "snow[layers=7]");
        weather(true, true);
        calls(WINTER, 100);
        assertTrue(count("layers=8", 64) > 0);
        fill(-64, 63, -64, 63, 64, 63, "air");
        fill(-64, 63, -64, 63, 63, 63, "water");
        calls(WINTER, 200);
        assertTrue(count("ice", 63) > 0);

        weather(false, false);
        for (InternalSeason season : InternalSeason.values()) {
            fill(-64, 63, -64, 63, 63, 63, "ice");
            fill(-64, 64, -64, 63, 64, 63, "snow");
            calls(season, 20);
            boolean melts = season == SPRING || season == SUMMER;
            // Melting shows as fewer than a full layer of snow or ice; autumn and winter must
            // leave all 16384 in place.
            assertEquals(melts, count("snow", 64) < 128 * 128, season.name());
            assertEquals(melts, count("ice", 63) < 128 * 128, season.name());
        }

        fill(-64, 63, -64, 63, 63, 63, "grass_block");
        fill(-64, 64, -64, 63, 64, 63, "air");
        for (int x = -10; x < 10; x += 2)
            for (int z = -10; z < 10; z += 2) fill(x, 64, z, x, 71, z, "oak_log");
        calls(SPRING, 6000); // the bloom is on
        // More flowers over the whole area than in the 16 by 16 corner near the origin, and at
        // least 10 there.
        assertTrue(count(FLOWER, 64) > count(FLOWER, 0, 64, 0, 15, 64, 15));
        assertTrue(count(FLOWER, 0, 64, 0, 15, 64, 15) >= 10);
        assertTrue(count("oak_leaves", -11, 64, -11, 10, 71, 10) > 0);
        for (BlockPos p : BlockPos.func_218278_a(new BlockPos(-11, 64, -11), new BlockPos(10, 71, 10))) { // a random tick each
            BlockState s = game.world.func_180495_p(p);
            if (s.func_204519_t()) s.func_177230_c().func_225542_b_(s, game.world, p, game.world.field_73012_v);
        }
        assertTrue(count("oak_leaves", -11, 64, -11, 10, 71, 10) > 0, "the grown leaves don't decay");
        // Beehives fill a 32 by 6 by 32 box from y 62 to 67.
        fill(-16, 62, -16, 15, 67, 15, "beehive");
        calls(SPRING, 150);
        assertTrue(count("honey_level=1", -16, 62, -16, 15, 67, 15) > 0);

        fill(-64, 62, -64, 63, 73, 63, "air");
        for (int x = -64; x < 64; x++)
            for (int z = -64; z < 64; z++) fill(x, 63, z, x, 63, z, (x + z) % 2 == 0 ? "water" : "grass_block");
        game.command("/dseason set summer");
        weather(true, false);
        int puddles = count("water", 63);
        calls(SUMMER, 4000);
        // Summer rain keeps every puddle; only the dry run afterwards shrinks them.
        assertEquals(puddles, count("water", 63));
        weather(false, false);
        calls(SUMMER, 4000);
        assertTrue(count("water", 63) < puddles);

        fill(-16, 66, -16, 15, 73, 15, "oak_leaves");
        // Calls one at a time, up to 100000, until a sapling has dropped from the 32 by 32 by 8
        // leaf box of 8192 blocks.
        for (int i = 0; i < 100000 && !sapling(); i++) calls(AUTUMN, 1);
        assertTrue(count("oak_leaves", -16, 66, -16, 15, 73, 15) < 32 * 32 * 8);
        assertTrue(sapling());
    }
}
