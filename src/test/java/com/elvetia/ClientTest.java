/*
 * Starts an integrated server at noon of a spring day and asserts on the recorded client output.
 * Frames come as text lines of draw calls, and particles and sounds as string lists. Body
 * temperature is written on the server and synced to the client by ticking. The season is changed
 * with the dseason command. Each test checks one client feature: the HUD, renderer installation
 * and particles, fog and sky tint, rain or snow by season, effect icons, and the season-patched
 * biome list.
 */
package com.elvetia;

import static org.junit.jupiter.api.Assertions.*;

import com.elvetia.client.weather.SeasonalWeatherParticleRenderer;
import com.elvetia.client.weather.SeasonalWeatherRenderer;
import com.elvetia.item.ModItems;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Path;
import java.util.Set;
import net.minecraft.block.Blocks;
import net.minecraft.client.world.DimensionRenderInfo;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.server.integrated.IntegratedServer;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Jobs 22-26 and 29: the client half in the host's client ticks and frames. */
class ClientTest {

    /** A world at noon of the first spring day (no morning weather roll, no dawn tint), ready. */
    private static IntegratedServer start(Path dir) throws Exception {
        IntegratedServer g = IntegratedServer.start(dir, 4, "survival", Set.of());
        // Time 6000 is noon, past the morning weather roll and the dawn tint.
        g.world.func_241114_a_(6000);
        ticks(g, 41);
        g.command("/dseason set spring"); // the client's season cache outlives the previous test's world
        g.tick();
        return g;
    }

    private static void ticks(IntegratedServer g, int n) { for (int i = 0; i < n; i++) g.tick(); }

    private static String frame(IntegratedServer g) { return String.join("\n", g.frame()); }

    /** Body temperature set on the server; the next sync brings it to the client. */
    private static void bt(IntegratedServer g, float bt) {
        g.player.getPersistentData().func_74776_a("elvetia_bt", bt);
        ticks(g, 20);
    }

    private static long count(IntegratedServer g, String particle) {
        // The trailing space matches the whole particle name, so "ash" does not count particles
        // whose names only begin with it.
        return g.mc.particles.stream().filter(p -> p.startsWith("minecraft:" + particle + " ")).count();
    }

    /** Autumn with four days left: the biome patch is lifted. */
    private static void lateAutumn(IntegratedServer g) {
        g.command("/dseason set autumn");
        // Moves the day count forward by 26 whole days while keeping the time of day.
        g.world.func_241114_a_(g.world.func_72820_D() + 26 * 24000L);
        ticks(g, 2);
    }

    @Test
    void hudShowsStatusColourIconSeasonAndFrost(@TempDir Path dir) throws Exception {
        IntegratedServer g = start(dir);
        // Each case gives a body temperature, the status label, its text colour and the icon name.
        Object[][] cases = {{47f, "Hyperthermia!", "ff3333", "hyperthermia"}, {42f, "Overheating", "ff6633", "hyperthermia"},
                {39f, "Hot", "ffaa33", "hot"}, {37f, "Comfortable", "55ff55", "comfortable"}, {33f, "Cold", "99ffff", "cold"},
                {26f, "Frostbite Risk", "77ddff", "cold"}, {15f, "Severe Frostbite", "55aacc", "frostbite"},
                {5f, "Critical Freezing", "3366ff", "frostbite"}, {-5f, "Near Death!", "1111ff", "frostbite"}};
        for (Object[] c : cases) {
            bt(g, (Float) c[0]);
            String f = frame(g);
            assertTrue(f.contains("text '\uD83C\uDF38 " + c[1] + "' at 341,214 color #" + c[2])
                    && f.contains("blit elvetia:textures/gui/temp_" + c[3] + ".png at 307,213 size 22x22"), f);
            // The frost overlay is drawn only below 24.
            assertEquals((Float) c[0] < 24, f.contains("texture elvetia:textures/misc/frost_overlay.png"), f);
            assertFalse(f.contains("missing texture"), f);
        }
        // At the last case, -5, the overlay covers the whole 427x240 screen at full alpha.
        assertTrue(frame(g).contains("frost_overlay.png from 0.0,0.0,-90.0 to 427.0,240.0,-90.0 color 1.00,1.00,1.00,1.00"));
        bt(g, 15);
        assertTrue(frame(g).contains("color 1.00,1.00,1.00,0.49"), "the overlay fades with the body temperature");
        g.player.func_184201_a(EquipmentSlotType.HEAD, new ItemStack(ModItems.WINTER_CLOTH_HOOD.get()));
        g.command("/dseason set winter");
        String f = frame(g);
        // A winter cloth hood in winter hides the overlay even at 15; the label changes only its
        // season symbol.
        assertFalse(f.contains("frost_overlay"), "winter armor keeps the frost away");
        assertTrue(f.contains("text '\u2744 Severe Frostbite'"), f);
    }

    @Test
    void clientTickInstallsRenderersSpawnsParticlesAndShortensTheSatchelDelay(@TempDir Path dir) throws Exception {
        IntegratedServer g = start(dir);
        DimensionRenderInfo info = g.mc.field_71441_e.func_239132_a_();
        // Clearing the weather handler shows that the next client tick installs both renderers
        // again.
        info.setWeatherRenderHandler(null);
        g.tick();
        assertTrue(info.getWeatherRenderHandler() instanceof SeasonalWeatherRenderer);
        assertTrue(info.getWeatherParticleRenderHandler() instanceof SeasonalWeatherParticleRenderer);

        float[] bts = {47, 37, 25, 15};
        // Expected splash and white_ash counts over 15 ticks at 47, 37, 25 and 15: sweat when hot,
        // more breath as it gets colder.
        long[][] sweatBreath = {{1, 0}, {0, 0}, {0, 1}, {0, 3}};
        for (int i = 0; i < bts.length; i++) {
            bt(g, bts[i]);
            g.mc.particles.clear();
            ticks(g, 15);
            assertArrayEquals(sweatBreath[i], new long[]{count(g, "splash"), count(g, "white_ash")}, "at " + bts[i]);
        }

        // Up to 3000 ticks are allowed because the seasonal particles are sparse.
        for (int i = 0; i < 3000 && count(g, "composter") == 0; i++) g.tick();
        assertTrue(count(g, "composter") > 0, "spring petals");
        g.command("/dseason set autumn");
        for (int i = 0; i < 3000 && count(g, "ash") == 0; i++) g.tick();
        assertTrue(count(g, "ash") > 0, "autumn leaves");
        g.command("/dseason set winter");
        g.world.func_241113_a_(0, 12000, true, true);
        ticks(g, 100);
        g.mc.particles.clear();
        ticks(g, 2);
        // Blizzard particles carry a velocity component of -0.32.
        assertTrue(g.mc.particles.stream().anyMatch(p -> p.startsWith("minecraft:white_ash") && p.contains(",-0.32,")), "blizzard");

        g.player.func_184611_a(Hand.MAIN_HAND, new ItemStack(ModItems.SEED_SATCHEL.get()));
        int[] uses = new int[2];
        for (int i = 0; i < 2; i++) {
            // The use key is held for 12 ticks and the count of times it fires is recorded: 3 with
            // the satchel alone, 4 once seeds are in the off hand.
            g.useKeyFires = 0;
            g.useKeyDown = true;
            ticks(g, 12);
            g.useKeyDown = false;
            uses[i] = g.useKeyFires;
            g.player.func_184611_a(Hand.OFF_HAND, new ItemStack(Items.field_151172_bF));
        }
        assertArrayEquals(new int[]{3, 4}, uses, "seeds in the other hand shorten the right-click delay");
    }

    @Test
    void fogClosesInWithRainAndStormsAndTheSkyTakesTheSeasonsTint(@TempDir Path dir) throws Exception {
        IntegratedServer g = start(dir);
        String f = frame(g);
        assertTrue(f.contains("fog color 0.700,0.835,1.000") && !f.contains("fog start"), f);
        g.world.func_241113_a_(0, 12000, true, false);
        ticks(g, 30);
        f = frame(g);
        // Fog closes in as rain builds: start 115.2 and end 182.4 after 30 ticks, then 38.4 and
        // 115.2 after 80.
        assertTrue(f.contains("fog start 115.20\nfog end 182.40") && f.contains("fog density 0.108"), f);
        ticks(g, 50);
        f = frame(g);
        assertTrue(f.contains("fog start 38.40\nfog end 115.20") && f.contains("fog color 0.652,0.768,0.908"), f);
        g.world.func_241113_a_(0, 12000, true, true);
        ticks(g, 100);
        f = frame(g);
        assertTrue(f.contains("fog start 9.60\nfog end 48.00\nfog mode LINEAR\nfog distance eye-radial\nfog color 0.610,0.710,0.807"), f);
        // Stone at y 70 above the player is a roof, which removes both the storm fog distances and
        // its colour.
        g.world.func_180501_a(new BlockPos(0, 70, 0), Blocks.field_150348_b.func_176223_P(), 3);
        f = frame(g);
        assertFalse(f.contains("fog start") || f.contains("fog color 0.610,"), "no storm fog under a roof");

        g.command("/dseason set autumn");
        assertTrue(frame(g).contains("fog density 0.1055\nfog color 0.746,0.818,0.934"));
        g.command("/dseason set winter");
        assertTrue(frame(g).contains("fog color 0.654,0.756,1.000"));
        g.command("/dseason set summer");
        // Clear weather for 12000 ticks lets the rain fog fade before the summer tint is checked.
        g.world.func_241113_a_(12000, 0, false, false);
        ticks(g, 100);
        f = frame(g);
        assertTrue(f.contains("fog color 0.719,0.809,1.000") && !f.contains("fog density"), f);
    }

    @Test
    void weatherFallsAsRainOrSnowByTheSeason(@TempDir Path dir) throws Exception {
        IntegratedServer g = start(dir);
        lateAutumn(g);
        // Only column x 3 gets the snowy biome, so one snow quad is drawn beside the rain.
        g.world.setBiome(3, 0, ForgeRegistries.BIOMES.getValue(new ResourceLocation("minecraft:snowy_tundra")));
        g.world.func_241113_a_(0, 12000, true, false);
        ticks(g, 100);
        String f = frame(g);
        assertTrue(f.contains("texture minecraft:textures/environment/rain.png") && f.contains("(1 quads) POSITION_TEX texture minecraft:textures/environment/snow.png from 2.5,"), f); // x 3 seen from 0.5

        g.command("/dseason set winter");
        ticks(g, 2);
        g.mc.particles.clear();
        g.mc.sounds.clear();
        ticks(g, 10);
        // In winter no rain particles or rain sounds appear; only the snow texture is drawn.
        assertEquals(0, count(g, "rain"));
        assertTrue(g.mc.sounds.isEmpty());
        f = frame(g);
        assertTrue(f.contains("environment/snow.png") && !f.contains("environment/rain.png"), f);

        g.command("/dseason set summer");
        ticks(g, 10);
        assertTrue(count(g, "rain") > 0);
        assertTrue(g.mc.sounds.stream().anyMatch(s -> s.startsWith("minecraft:weather.rain")), g.mc.sounds.toString());
        f = frame(g);
        assertTrue(f.contains("environment/rain.png") && !f.contains("environment/snow.png"), f);
    }

    @Test
    void protectionEffectsDrawTheirIconsOnTheHudAndInTheInventory(@TempDir Path dir) throws Exception {
        IntegratedServer g = start(dir);
        g.player.func_184611_a(Hand.MAIN_HAND, new ItemStack(ModItems.COOLING_POTION.get()));
        g.useItem();
        String f = frame(g);
        // The effect icon is expected both on the HUD at 5,5 and in the inventory at 126,9, each
        // over a black square.
        assertTrue(f.contains("fill 5,5..23,23 color #ff000000\nblit elvetia:textures/mob_effect/hyperthermia.png at 5,5 size 18x18")
                && f.contains("fill 126,9..144,27 color #ff000000\nblit elvetia:textures/mob_effect/hyperthermia.png at 126,9 size 18x18"), f);
        g.player.func_184611_a(Hand.MAIN_HAND, new ItemStack(ModItems.FROSTBITE_POTION.get()));
        g.useItem();
        f = frame(g);
        // Drinking the frostbite potion leaves only the frostbite icon.
        assertTrue(f.contains("frostbite.png at 5,5") && f.contains("frostbite.png at 126,9") && !f.contains("hyperthermia.png"), f);
        assertFalse(f.contains("missing texture"), f);
    }

    @Test
    void testClientBiomePrintsTheClientBiomesPatchedToTheSeason(@TempDir Path dir) throws Exception {
        IntegratedServer g = start(dir);
        assertTrue(biomes().contains("minecraft:desert (DESERT, temperature 0.4, downfall 0.0, RAIN, NONE)"));
        g.command("/dseason set winter");
        g.tick();
        assertTrue(biomes().contains("minecraft:desert (DESERT, temperature -1.0, downfall 0.0, SNOW, FROZEN)"));
        lateAutumn(g);
        // Late autumn's lifted patch shows the desert's own rain type and temperature again.
        assertTrue(biomes().contains("minecraft:desert (DESERT, temperature 2.0, downfall 0.0, NONE, NONE)"));
    }

    private static String biomes() {
        // Standard output is captured into a buffer and restored in finally, even if the test
        // throws.
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf));
        try {
            new TestClientBiome().test();
        } finally {
            System.setOut(out);
        }
        return buf.toString();
    }
}
