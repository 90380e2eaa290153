/*
 * Cycles the world's weather one step each time an operator or creative player uses the item:
 * clear, then rain, then thunderstorm, then clear again. The next state is derived from the
 * world's current flags rather than stored on the item, so every wand and every manual weather
 * change stay in sync. The work is done only on the server world, and the player gets an
 * action-bar message naming the new weather.
 */
package com.elvetia.item.items;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class WeatherWandItem extends Item {

    public WeatherWandItem(Properties props) {
        super(props);
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        if (!world.func_201670_d() && world instanceof ServerWorld) {

            // --- OPERATOR / CREATIVE CHECK ---
            // Requires permission level 2 or creative mode
            if (!player.func_211513_k(2) && !player.func_184812_l_()) {
                player.func_146105_b(new StringTextComponent("§cNeeds Creative or OP level 2!"), true);
                return ActionResult.func_226251_d_(player.func_184586_b(hand));
            }

            ServerWorld sw = (ServerWorld) world;
            String msg = "";

            // Cycle from the world's weather (0=Clear, 1=Rain, 2=Thunder): Clear -> Rain -> Thunder -> Clear
            int state = ((sw.func_72912_H().func_76059_o() ? (sw.func_72912_H().func_76061_m() ? 2 : 1) : 0) + 1) % 3;

            switch (state) {
                case 0: // Clear (6000 ticks = 5 mins)
                    // First argument is clear time and second is rain duration, matching the rain
                    // and thunder cases below, which swap the 6000 into the second slot.
                    sw.func_241113_a_(6000, 0, false, false);
                    msg = "§fClear Sky";
                    break;
                case 1: // Rain
                    sw.func_241113_a_(0, 6000, true, false);
                    msg = "§9Rain";
                    break;
                case 2: // Thunder
                    sw.func_241113_a_(0, 6000, true, true);
                    msg = "§8Thunderstorm";
                    break;
                default:
                    msg = "Unknown";
                    break;
            }

            player.func_146105_b(new StringTextComponent("§6Weather changed to: " + msg), true);
        }

        // The second argument is the client-side flag, so the same stack is returned on both
        // sides, including when the permission check only ran server-side.
        return ActionResult.func_233538_a_(player.func_184586_b(hand), world.func_201670_d());
    }
}
