/*
 * Runs a fresh integrated server per test and drives the player's body temperature, stored as the
 * float "elvetia_bt" in the player's persistent data. The second helper writes a value, ticks to
 * the next whole second of game time at a chosen time of day, and reads back the result. The tests
 * check the value each setting settles at, and the effects, damage, exhaustion and sprint changes
 * that hot or cold values bring. A last test checks the season, weather and hour effects given
 * outdoors at a neutral temperature of 37.
 */
package com.elvetia;

import static net.minecraft.potion.Effects.*;
import static org.junit.jupiter.api.Assertions.*;

import com.elvetia.effect.ModEffects;
import com.elvetia.item.ModItems;
import com.elvetia.season.ClientSeasonCache;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import net.minecraft.block.BlockState;
import net.minecraft.client.settings.ParticleStatus;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.server.integrated.IntegratedServer;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Jobs 7 and 8: body temperature (factors, effects, exhaustion, damage, sprinting in blizzards) and the seasons' player effects. */
class BodyTemperatureTest {
    IntegratedServer game;
    PlayerEntity p;

    @BeforeEach
    void start(@TempDir Path dir) throws Exception {
        game = IntegratedServer.start(dir, 4, "survival", Set.of());
        game.mc.field_71474_y.field_74362_aa = ParticleStatus.MINIMAL;
        // Forty-one ticks make the world ready; before that the mod's world-dependent behaviour
        // does not run.
        for (int i = 0; i < 41; i++) game.tick();
        p = game.player;
    }

    /** One second of body temperature from bt, ending at the time of day given. */
    private float second(float bt, long timeOfDay) {
        p.getPersistentData().func_74776_a("elvetia_bt", bt);
        // The day time is set back by the number of ticks left until game time reaches a multiple
        // of 20, so that tick lands exactly on timeOfDay. For example, game time 107 gives
        // timeOfDay - 13, then 13 ticks. At a multiple of 20 it goes back a full 20, because the
        // do-while always ticks at least once.
        game.world.func_241114_a_(timeOfDay - (20 - game.world.func_82737_E() % 20));
        do game.tick(); while (game.world.func_82737_E() % 20 != 0);
        return p.getPersistentData().func_74760_g("elvetia_bt");
    }

    /** At its target the body temperature stays. */
    private void settles(float bt) { assertEquals(bt, second(bt, 6000), 0.001F); }

    /** Blocks given as "x y z id; ...". */
    private void set(String blocks) {
        for (String b : blocks.split("; ")) {
            // Entries without exactly four words, such as the empty string from a case with no
            // blocks, are ignored.
            String[] w = b.split(" ");
            if (w.length == 4) game.world.func_180501_a(new BlockPos(Integer.parseInt(w[0]), Integer.parseInt(w[1]), Integer.parseInt(w[2])), BlockState.parse(w[3]), 3);
        }
    }

    private void weather(boolean rain, boolean thunder) {
        // Rain sets the clear time to 0 and a long rain and thunder time; no rain sets a long
        // clear time instead. The 100 ticks let the rain strength ramp fully up or down.
        game.world.func_241113_a_(rain ? 0 : 99999, 99999, rain, thunder);
        for (int i = 0; i < 100; i++) game.tick();
    }

    /**
     * Returns -1 when the effect is absent, so assertions can compare absent and amplifier 0 in
     * one list.
     */
    private int amp(Effect e) { return p.func_70660_b(e) == null ? -1 : p.func_70660_b(e).func_76458_c(); }

    private void wear(Object... pieces) {
        // Every armor slot is emptied first, so wear() with no arguments strips all armor and each
        // call replaces the previous set.
        p.field_71071_by.field_70460_b.replaceAll(s -> ItemStack.field_190927_a);
        for (Object a : pieces) p.func_184201_a(((ArmorItem) a).func_185083_B_(), new ItemStack((ArmorItem) a));
    }

    @Test
    void seasonsTimeAndPlacesSetTheTarget() {
        String[] cases = {"spring 12000 = 34", "spring 18000 = 31", "autumn 12000 = 33", "summer 12000 = 44",
                "summer 12000 0 68 0 oak_leaves[persistent=true] = 39", "summer 12000 0 68 0 oak_leaves[persistent=true]; 1 64 1 snow_block = 29", "winter 6000 = 23",
                "winter 6000 2 64 2 campfire = 38", "winter 6000 2 64 2 torch = 28", "winter 6000 2 64 2 elvetia:heater_block = 26.5",
                "winter 6000 2 64 2 elvetia:cooling_block = 19.6", "winter 6000 2 64 2 elvetia:heater_block[lit=false] = 23",
                "winter 6000 0 64 0 water; 0 66 0 oak_leaves[persistent=true] = 17.25", "winter 6000 0 67 0 stone; 3 64 3 oak_door[half=lower] = 25.3"};
        for (String c : cases) { // season, time, blocks = where it settles
            // Cases split into season, time and the rest. The rest splits on an optional space
            // before "= ", so "= 23" gives an empty block list and the target 23.
            String[] w = c.split(" ", 3), v = w[2].split(" ?= ");
            game.command("/dseason set " + w[0]);
            set(v[0]);
            float bt = Float.parseFloat(v[1]);
            assertEquals(bt, second(bt, Long.parseLong(w[1])), 0.001F, c);
            set(v[0].replaceAll(" [^ ;]+(;|$)", " air$1"));
        }
        // The client cache holds the body temperature of the last case run.
        assertEquals(25.3F, ClientSeasonCache.getBodyTemperature(), 0.001F);
        set("2 64 2 lava");
        assertEquals(50, second(49.9F, 6000));
        set("2 64 2 air");
        wear(ModItems.WINTER_CLOTH_BOOTS.get());
        settles(27.6F);
        wear(ModItems.WINTER_CLOTH_BOOTS.get(), ModItems.WINTER_CLOTH_PANTS.get(), ModItems.WINTER_CLOTH_JACKET.get(), ModItems.WINTER_CLOTH_HOOD.get());
        settles(32.2F);
        wear();
        // Standing underground at y 55 settles at the same 27.6 as the boots did outdoors.
        p.setPos(0.5, 55, 0.5); // a cave
        settles(27.6F);
        p.setPos(0.5, 64, 0.5);
        weather(true, false);
        settles(9);
        weather(true, true);
        settles(0); // a blizzard
        weather(false, false);
        p.func_195064_c(new EffectInstance(ModEffects.COOLING_PROTECTION.get(), 600));
        // Cooling protection lets 29.5 rise to 30 in one second.
        assertEquals(30, second(29.5F, 6000));
        p.func_195063_d(ModEffects.COOLING_PROTECTION.get());
        p.func_195064_c(new EffectInstance(ModEffects.FROSTBITE_PROTECTION.get(), 600));
        assertEquals(24.15F, second(25, 6000), 0.001F);
        // In creative the value is left as written.
        p.setGameMode("creative");
        assertEquals(40, second(40, 6000));
    }

    @Test
    void hotAndColdBodiesSufferAndBlizzardsStopSprints() {
        game.command("/dseason set winter");
        // Exhaustion is read once, so the later expectations add up: +0.4 at 47, then +0.2 more at
        // 42.
        float food = p.getExhaustionLevel();
        second(47, 6000);
        // At 47: amplifier 1 and 0 on the two effects, one point of damage, and 0.4 exhaustion in
        // a second.
        assertEquals(List.of(1, 0, 19F, food + 0.4F), List.of(amp(field_76421_d), amp(field_76431_k), p.func_110143_aJ(), p.getExhaustionLevel()));
        p.func_195064_c(new EffectInstance(ModEffects.COOLING_PROTECTION.get(), 600));
        second(47, 6000);
        // Cooling protection removes both effects and the damage; health stays at 19.
        assertEquals(List.of(-1, -1, 19F), List.of(amp(field_76421_d), amp(field_76431_k), p.func_110143_aJ()));
        p.func_195063_d(ModEffects.COOLING_PROTECTION.get());
        second(42, 6000);
        assertEquals(List.of(0, food + 0.6F), List.of(amp(field_76421_d), p.getExhaustionLevel()));
        second(15, 6000);
        // Frostbite damage grows as the body cools: 2 at 15, 4 at 5, and 2 at 5 with one winter
        // cloth piece worn.
        assertEquals(17, p.func_110143_aJ());
        second(5, 6000);
        assertEquals(13, p.func_110143_aJ());
        wear(ModItems.WINTER_CLOTH_BOOTS.get()); // halves frostbite
        second(5, 6000);
        assertEquals(11, p.func_110143_aJ());

        wear();
        // The temperature is reset to 30 before the 100 weather ticks, so it is not already frozen
        // before the sprint check.
        p.getPersistentData().func_74776_a("elvetia_bt", 30);
        weather(true, true);
        p.func_70031_b(true);
        second(15, 6000);
        // Under the blizzard, sprinting is stopped and three effects are applied.
        assertEquals(List.of(false, 3, 1, 0), List.of(p.func_70051_ag(), amp(field_76421_d), amp(field_76419_f), amp(field_76437_t)));
        set("0 67 0 stone");
        p.func_70031_b(true);
        second(15, 6000);
        assertEquals(List.of(true, -1, -1), List.of(p.func_70051_ag(), amp(field_76419_f), amp(field_76437_t)));

        set("0 67 0 air; 0 68 0 air"); // and any snow that fell on the roof
        game.command("/dseason set summer");
        weather(false, false);
        // The sunshade umbrella in the off hand is expected to remove field_76421_d at 42 and
        // leave field_76426_n at amplifier 0.
        p.func_184611_a(Hand.OFF_HAND, new ItemStack(ModItems.SUNSHADE_UMBRELLA.get()));
        second(42, 6000);
        assertEquals(List.of(-1, 0), List.of(amp(field_76421_d), amp(field_76426_n)), "the umbrella cleanses the heat slowness");
    }

    /** The effects at the next tick whose game time is a multiple of the period. */
    private Set<Effect> effects(int period, boolean rain, long timeOfDay) {
        game.world.func_241113_a_(rain ? 0 : 99999, 99999, rain, false);
        for (int i = 0; i < 80; i++) game.tick();
        // The effects are copied before removal so the live collection is not modified while it is
        // iterated.
        List.copyOf(p.func_70651_bq()).forEach(e -> p.func_195063_d(e.func_188419_a()));
        // A body temperature of 37 falls in the comfortable band, so only season, weather and hour
        // effects remain.
        p.getPersistentData().func_74776_a("elvetia_bt", 37);
        game.world.func_241114_a_(timeOfDay);
        // Ticks until game time is a multiple of the period, the point at which that effect is
        // applied.
        do game.tick(); while (game.world.func_82737_E() % period != 0);
        return p.func_70651_bq().stream().map(EffectInstance::func_188419_a).collect(Collectors.toSet());
    }

    @Test
    void seasonsWeatherAndHoursGiveEffectsOutdoors() {
        for (int i = 0; i < 600; i++) game.tick();
        Set<Effect> none = Set.of(), slow = Set.of(field_76421_d);
        assertEquals(slow, effects(40, true, 6000));
        assertEquals(none, effects(220, false, 6000));
        assertEquals(slow, effects(220, false, 15000));
        set("0 67 0 stone");
        assertEquals(none, effects(40, true, 6000));
        set("0 67 0 air");
        game.command("/dseason set summer");
        assertEquals(Set.of(field_76419_f), effects(80, false, 6000));
        assertEquals(none, effects(80, false, 10000));
        assertEquals(none, effects(80, true, 6000));
        // Setting elvetia_cooling_until 1000 ticks ahead blocks the summer daytime effect.
        p.getPersistentData().func_74772_a("elvetia_cooling_until", game.world.func_82737_E() + 1000);
        assertEquals(none, effects(80, false, 6000));
        game.command("/dseason set autumn");
        assertEquals(Set.of(field_76422_e), effects(200, false, 6000));
        assertTrue(effects(300, true, 15000).contains(field_76440_q));
        assertTrue(effects(220, false, 15000).contains(field_76421_d));
        game.command("/dseason set winter");
        assertEquals(none, effects(220, false, 15000));
    }
}
