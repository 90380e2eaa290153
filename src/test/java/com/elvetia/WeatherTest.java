/*
 * Checks the morning weather roll for each season, the roll after sleeping and the daily clock
 * shift, all by matching the text of describeWeather. The roll helper waits for a fixed minute,
 * sets the weather, lets it fade in and jumps to a time of the same day. rainsOrClears then
 * accepts either an exact clear time or rain within a range. The heatwave chance of 100 lets a new
 * summer day start a heatwave.
 */
package com.elvetia;

import static org.junit.jupiter.api.Assertions.*;

import com.elvetia.config.ModConfig;
import com.elvetia.event.SeasonalEventManager;
import java.nio.file.Path;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.minecraft.client.settings.ParticleStatus;
import net.minecraft.server.integrated.IntegratedServer;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Job 6: seasonal weather each morning (WeatherManager), again after sleeping (WeatherEventHandler), and the daily day-length shift. */
class WeatherTest {
    /**
     * 99999 set as both times, minus the 200 ticks that roll spends, gives 99799, so the weather
     * was left as set.
     */
    static final String KEPT = "raining true, thundering true, clear time 0, rain time 99799";
    IntegratedServer game;

    @BeforeEach
    void start(@TempDir Path dir) throws Exception {
        game = IntegratedServer.start(dir, 4, "survival", Set.of());
        game.mc.field_71474_y.field_74362_aa = ParticleStatus.MINIMAL;
        ModConfig.COMMON.heatwaveEventChance.set(100);
        for (int i = 0; i < 41; i++) game.tick();
    }

    /** From the given weather, the tick where the game time reaches a minute at the given time of the same day. */
    private String roll(String season, boolean rain, boolean thunder, long timeOfDay) {
        game.command("/dseason set " + season);
        while (game.world.func_82737_E() % 1200 != 1000) game.tick();
        game.world.func_241113_a_(rain ? 0 : 99999, 99999, rain, thunder);
        for (int i = 0; i < 199; i++) game.tick(); // rain and thunder fade in
        // Keeps the day and replaces the time of day; from 25000 with 500 it gives 24500.
        game.world.func_241114_a_(game.world.func_72820_D() / 24000 * 24000 + timeOfDay);
        game.tick();
        return game.world.describeWeather();
    }

    /** Clear for the given time, or rain for min to max ticks. */
    private static void rainsOrClears(String w, int min, int max, boolean thunder, int clear) {
        // lookingAt anchors the pattern at the start. A thunder value of true accepts any
        // thundering state.
        Matcher m = Pattern.compile("raining true, thundering " + (thunder ? "\\w+" : "false") + ", clear time 0, rain time (\\d+)").matcher(w);
        // A clear result must show exactly the given clear time. Passing -1 can never match this,
        // which forces the rain branch.
        assertTrue(w.startsWith("raining false, thundering false, clear time " + clear + ",")
                || m.lookingAt() && Integer.parseInt(m.group(1)) >= min && Integer.parseInt(m.group(1)) < max, w);
    }

    private void newDay(long timeOfDay) {
        // Jumps to the next day's time of day; from 30000 with 1000 it gives 49000.
        game.world.func_241114_a_((game.world.func_72820_D() / 24000 + 1) * 24000 + timeOfDay);
        game.tick();
    }

    @Test
    void eachMorningRollsTheSeasonsWeather() {
        // At 6000 the morning roll does not run, so the storm is kept.
        assertTrue(roll("spring", true, true, 6000).startsWith(KEPT));
        rainsOrClears(roll("spring", true, true, 500), 8000, 20000, true, 12000);
        assertTrue(roll("spring", true, false, 500).startsWith(KEPT.replace("thundering true", "thundering false")));
        assertTrue(roll("autumn", true, true, 500).startsWith(KEPT));
        rainsOrClears(roll("autumn", false, false, 500), 12000, 24000, true, 12000);
        rainsOrClears(roll("winter", false, false, 500), 12000, 24000, false, 18000);
        rainsOrClears(roll("summer", false, false, 500), 2400, 7200, true, 24000);
        newDay(1000); // still the new day after the summer shift of -600
        // The heatwave started by the new summer day leaves clear time 24000 even from a storm.
        assertTrue(roll("summer", true, true, 500).startsWith("raining false, thundering false, clear time 24000,"));
        for (int day = 0; day < 300 && !SeasonalEventManager.isBlizzardActive(game.world); day++) {
            game.command("/dseason set winter");
            newDay(12500);
        }
        // During the blizzard the winter roll always gives a storm with rain time 4800.
        assertTrue(roll("winter", false, false, 500).startsWith("raining true, thundering true, clear time 0, rain time 4800,"));
    }

    @Test
    void sleepingRollsAgainAndEachDayShiftsTheClock() {
        game.world.field_73012_v.setSeed(2); // rolls 8: spring rain, then 372
        game.sleep();
        assertTrue(game.world.describeWeather().startsWith("raining true, thundering false, clear time 0, rain time 3372,"));
        String[] seasons = {"spring", "winter", "autumn", "summer"};
        for (int i = 0; i < 4; i++) {
            game.command("/dseason set " + seasons[i]);
            if (i == 3) newDay(1000); // a heatwave clears the sky
            // Clear time 99999 with no rain, except for summer, which starts in a storm for the
            // heatwave to clear.
            game.world.func_241113_a_(99999, 0, i == 3, i == 3);
            game.world.field_73012_v.setSeed(0); // rolls 60: no spring rain, winter snow
            game.sleep();
            // Expected clear times per season: spring and autumn keep 99999, winter must rain
            // because -1 never matches, and summer clears to 12000.
            rainsOrClears(game.world.describeWeather(), 9000, 13000, true, new int[]{99999, -1, 99999, 12000}[i]);
        }

        int[] shifts = {-200, 600, 200, -600};
        for (int i = 0; i < 4; i++) {
            game.command("/dseason set " + seasons[i]);
            long day = game.world.func_72820_D() / 24000 + 2;
            // One tick before the day boundary, so the single tick below crosses into the new day.
            game.world.func_241114_a_(day * 24000 - 1);
            game.tick();
            // The time lands at the day start plus the season's shift; for spring on day 2 that is
            // 48000 - 200 = 47800.
            assertEquals(day * 24000 + shifts[i], game.world.func_72820_D());
        }
    }
}
