/*
 * Handles right-clicks with a lantern whose effect depends on the season from SeasonManager,
 * acting only on a ServerWorld where func_201670_d() is false. In WINTER it spawns 30 particles
 * scattered around the player. In SUMMER, when func_226660_f_ holds at the player's position and
 * func_184812_l_() is false, it takes 1 damage at most once per 6000 ticks. The cooldown is kept
 * in the stack's own tag under elvetia_next_melt, so each lantern has its own schedule.
 */
package com.elvetia.item.items;

import com.elvetia.season.InternalSeason;
import com.elvetia.season.SeasonManager;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

// ============================================================
//  ICE_LANTERN  —  winter utility item.
//  Right-click in winter to release particles around the player.
//  In summer under open sky it can lose durability.
// ============================================================
public class IceLanternItem extends Item {

    public IceLanternItem(Properties props) {
        super(props);
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        ItemStack stack = player.func_184586_b(hand);
        // The season is looked up on both sides, but only the branch below uses it.
        InternalSeason season = SeasonManager.getCurrentSeason(world);

        // The cast to ServerWorld is needed for the particle call, so any other world does
        // nothing.
        if (!world.func_201670_d() && world instanceof ServerWorld) {
            if (season == InternalSeason.WINTER) {
                BlockPos pos = player.func_233580_cy_();
                for (int i = 0; i < 30; i++) {
                    // Offsets span -5 to 5 horizontally and 0 to 4 upward. For example, draws of
                    // 0.9, 0.25 and 0.1 give dx 4, dy 1 and dz -4.
                    double dx = (world.field_73012_v.nextDouble() - 0.5) * 10;
                    double dy =  world.field_73012_v.nextDouble() * 4;
                    double dz = (world.field_73012_v.nextDouble() - 0.5) * 10;
                    ((ServerWorld) world).func_195598_a(
                            ParticleTypes.field_239820_at_,
                            pos.func_177958_n() + dx, pos.func_177956_o() + dy, pos.func_177952_p() + dz,
                            1, 0, -0.05, 0, 0.05);
                }
            }
            // In summer the lantern "melts" — represented by losing durability
            if (season == InternalSeason.SUMMER) {
                if (world.func_226660_f_(player.func_233580_cy_()) && !player.func_184812_l_()) {
                    // The stored value is a world time. Each melt moves it 6000 ticks ahead, so a
                    // melt at time 12000 blocks further melts until 18000, and clicks in between
                    // cost nothing.
                    if (world.func_82737_E() >= stack.func_196082_o().func_74763_f("elvetia_next_melt")) { // every 5 min
                        stack.func_196082_o().func_74772_a("elvetia_next_melt", world.func_82737_E() + 6000);
                        // The deadline is written before the damage call, and the callback given
                        // to that call does nothing.
                        stack.func_222118_a(1, player, e -> {});
                    }
                }
            }
        }
        // Every season and both sides return the held stack through func_233538_a_ with the
        // func_201670_d() flag.
        return ActionResult.func_233538_a_(stack, world.func_201670_d());
    }
}
