/*
 * Prints a season report to the player's chat on right-click, only where func_201670_d() is false.
 * It always shows the season from SeasonManager, the world day and the weather, followed by one
 * tip line per known season. The day-in-season and cycle lines come from SeasonSavedData and
 * appear only when SeasonManager reports Serene Seasons as not loaded and the world is a
 * ServerWorld. Otherwise a single blue line takes their place.
 */
package com.elvetia.item.items;

import com.elvetia.season.InternalSeason;
import com.elvetia.season.SeasonManager;
import com.elvetia.season.SeasonSavedData;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

// ============================================================
//  SEASONAL_CALENDAR  —  shows current season, day progress,
//  weather and a seasonal tip in chat on right-click.
// ============================================================
public class SeasonalCalendarItem extends Item {

    public SeasonalCalendarItem(Properties props) {
        super(props);
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        if (!world.func_201670_d()) {
            InternalSeason season = SeasonManager.getCurrentSeason(world);
            // Integer division by 24000 gives whole days; a time of 50000 prints as day 2.
            long worldDay = world.func_72820_D() / 24000L;

            // Full weather state for the calendar display
            String weather = world.func_72911_I() ? "Thunderstorm / Blizzard"
                           : world.func_72896_J()     ? "Rain / Snow"
                           :                         "Clear";

            // The weather text above tests func_72911_I before func_72896_J, so when both are true
            // the first label wins.
            player.func_145747_a(new StringTextComponent(
                    "§6=== Seasonal Calendar ==="), player.func_110124_au());
            player.func_145747_a(new StringTextComponent(
                    "§a  Season: §f" + season.getDisplayName()), player.func_110124_au());

            // Day-in-season countdown — only available in built-in mode.
            if (!SeasonManager.isSereneSeasonsLoaded()
                    && world instanceof ServerWorld) {
                // SeasonSavedData is read only in this branch, so the three figures below never
                // show when Serene Seasons is reported loaded.
                SeasonSavedData data = SeasonSavedData.get(
                        (ServerWorld) world);
                int dayInSeason    = data.getDayInSeason((ServerWorld) world);
                int seasonLength   = data.getSeasonLengthFor(season);
                int cycleDays      = data.getCycleLength();
                // The stored day is shown plus one, so a stored 0 in a 30-day season reads 1 / 30.
                player.func_145747_a(new StringTextComponent(
                        "§a  Day in season: §f" + (dayInSeason + 1) + " / " + seasonLength),
                        player.func_110124_au());
                player.func_145747_a(new StringTextComponent(
                        "§a  Full cycle: §f" + cycleDays + " days"), player.func_110124_au());
            } else {
                player.func_145747_a(new StringTextComponent(
                        "§9  [Managed by Serene Seasons]"), player.func_110124_au());
            }

            player.func_145747_a(new StringTextComponent(
                    "§a  World day: §f" + worldDay), player.func_110124_au());
            player.func_145747_a(new StringTextComponent(
                    "§a  Weather: §f" + weather), player.func_110124_au());

            // Each listed season adds exactly one tip; any other InternalSeason value hits default
            // and prints nothing.
            switch (season) {
                case WINTER:
                    player.func_145747_a(new StringTextComponent(
                            "§b  ❄ Equip Winter Coat to prevent frostbite!"), player.func_110124_au());
                    break;
                case SUMMER:
                    player.func_145747_a(new StringTextComponent(
                            "§e  ☀ Carry a Heat Potion in the heat!"), player.func_110124_au());
                    break;
                case SPRING:
                    player.func_145747_a(new StringTextComponent(
                            "§a  ✿ Best time to plant and grow crops!"), player.func_110124_au());
                    break;
                case AUTUMN:
                    player.func_145747_a(new StringTextComponent(
                            "§6  ♥ Harvest your crops before winter comes!"), player.func_110124_au());
                    break;
                default:
                    break;
            }
        }
        // The held stack is returned through func_233538_a_ with the side flag, whether or not
        // anything was printed.
        return ActionResult.func_233538_a_(player.func_184586_b(hand), world.func_201670_d());
    }
}
