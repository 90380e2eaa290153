/*
 * Drives a new game through seasons and weather to check three things: when fire lit on the ground
 * keeps burning, when breaking plants beside a burning block makes more fire appear, and when fire
 * starts by itself around the player. The start method runs before each check. It warms the game
 * up with 41 ticks, then reseeds its random source and turns rain off, so random outcomes repeat
 * from run to run. The helpers lit, spreads and fires place blocks through set and then read the
 * world back. spreads clears its own corner afterwards, so later calls in the same test start from
 * the same layout.
 */
package com.elvetia;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.Set;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.server.integrated.IntegratedServer;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.biome.Biomes;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Job 12: FireEventHandler puts placed fire out, spreads wildfire on breaking plants and near players. */
class FireTest {
    IntegratedServer game;

    /**
     * Each run gets a new temporary directory, so no test sees blocks, season or weather left
     * behind by another.
     */
    @BeforeEach
    void start(@TempDir Path dir) throws Exception {
        game = IntegratedServer.start(dir, 4, "survival", Set.of());
        for (int i = 0; i < 41; i++) game.tick();
        game.world.field_73012_v.setSeed(12);
        game.world.func_241114_a_(2000); // past the morning's weather roll
        weather(false);
    }

    /**
     * The first argument is 100000 only when dry. Either way, 100 ticks run before returning, so
     * the checks that follow see the world after the change.
     */
    private void weather(boolean rain) {
        game.world.func_241113_a_(rain ? 0 : 100000, 100000, rain, false);
        for (int i = 0; i < 100; i++) game.tick();
    }

    private void set(BlockPos pos, String block) { game.world.func_180501_a(pos, BlockState.parse(block), 3); }

    /** Lights fire with flint and steel on top of the block; whether it still burns. */
    private boolean lit(int x, int z, String ground) {
        // Each call in a test uses its own x, so an earlier fire never sits on the ground now
        // being tried. The fire is looked for on the block on top, at height 64.
        BlockPos pos = new BlockPos(x, 63, z);
        set(pos, ground);
        game.player.func_184611_a(Hand.MAIN_HAND, new ItemStack(Items.field_151033_d));
        game.useItemOn(pos);
        return game.world.func_180495_p(pos.func_177984_a()).func_177230_c() == Blocks.field_150480_ab;
    }

    @Test
    void placedFireGoesOutOnIceAndSnowInWinterAndInSpringRain() {
        game.command("/dseason set winter");
        assertFalse(lit(0, 2, "ice"));
        assertFalse(lit(1, 2, "snow_block"));
        assertFalse(lit(2, 2, "packed_ice"));
        assertTrue(lit(3, 2, "grass_block"));
        game.command("/dseason set summer");
        assertTrue(lit(4, 2, "ice"));
        game.command("/dseason set spring");
        assertTrue(lit(5, 2, "grass_block"), "dry spring");
        // Rain starts only after the dry spring check, so the same season gives both results. The
        // stone at 7 66 2 then gives the roofed case.
        weather(true);
        assertFalse(lit(6, 2, "grass_block"));
        set(new BlockPos(7, 66, 2), "stone");
        assertTrue(lit(7, 2, "grass_block"), "under a roof");
    }

    /**
     * Counts fire in the 48 by 48 square from -16 to 31 at height 64. That is the layer where both
     * spreads and the wildfire test put their fire.
     */
    private int fires() {
        int n = 0;
        for (BlockPos p : BlockPos.func_218278_a(new BlockPos(-16, 64, -16), new BlockPos(31, 64, 31)))
            if (game.world.func_180495_p(p).func_177230_c() == Blocks.field_150480_ab) n++;
        return n;
    }

    /** Breaks the plant at 0 64 0 (fire burning at 2 64 0) up to 300 times; whether fire spread. */
    private boolean spreads(String plant) {
        // The fire at 2 64 0 is counted too, so the loop stops as soon as a second fire exists.
        // Fire and plant are put back before every break, so each try starts from the same layout.
        for (int i = 0; i < 300 && fires() < 2; i++) {
            set(new BlockPos(2, 64, 0), "fire");
            set(new BlockPos(0, 64, 0), plant);
            game.breakBlock(new BlockPos(0, 64, 0));
        }
        // More than one fire means a new one appeared. The 4 by 3 patch from -1 to 2 and -1 to 1
        // is then set to air for the next call.
        boolean spread = fires() > 1;
        for (BlockPos p : BlockPos.func_218278_a(new BlockPos(-1, 64, -1), new BlockPos(2, 64, 1))) set(p, "air");
        return spread;
    }

    @Test
    void breakingPlantsNearFireSpreadsWildfireInSummerAndAutumn() {
        // No season command has run yet, so this is the starting spring.
        assertFalse(spreads("grass"), "spring");
        game.command("/dseason set summer");
        assertTrue(spreads("grass"));
        assertTrue(spreads("tall_grass"));
        assertFalse(spreads("oak_leaves"));
        game.command("/dseason set autumn");
        assertTrue(spreads("oak_leaves"));
        assertFalse(spreads("grass"));
        game.command("/dseason set summer");
        // Summer is restored before the rain, so only the weather differs from the summer grass
        // case that passed.
        weather(true);
        assertFalse(spreads("grass"), "summer rain");
    }

    @Test
    void wildfireStartsNearPlayersOnDrySummerPlainsOnly() {
        game.player.setPos(8.5, 64, 8.5); // wildfire picks a spot within 24 blocks: all on this ground
        // Grass covers the same 48 by 48 square that fires counts, one layer below it.
        for (BlockPos p : BlockPos.func_218278_a(new BlockPos(-16, 63, -16), new BlockPos(31, 63, 31))) set(p, "grass_block");
        // 9000 ticks in spring, and then 6000 in a summer desert, must each leave no fire at all.
        for (int i = 0; i < 9000; i++) game.tick();
        assertEquals(0, fires(), "spring");
        game.command("/dseason set summer");
        game.world.setDefaultBiome(Biomes.DESERT);
        for (int i = 0; i < 6000; i++) game.tick();
        assertEquals(0, fires(), "desert");
        game.world.setDefaultBiome(Biomes.PLAINS);
        for (int i = 0; i < 300 && fires() == 0; i++) { // every 200 ticks a 1 in 15 chance
            game.world.func_241114_a_(2000); // before the next morning's weather roll
            for (int t = 0; t < 200; t++) game.tick();
        }
        // Exactly one, because the loop stops after the first 200-tick block that produces any
        // fire.
        assertEquals(1, fires());
    }
}
