/*
 * Handles right-clicks with a net whose effect depends on the season reported by SeasonManager.
 * Outside SPRING it only shows a red status message and fails. In SPRING each use has a 1 in 3
 * chance to give one of two items and to wear the net by 1 point. All of this runs only where
 * world.func_201670_d() is false.
 */
package com.elvetia.item.items;

import com.elvetia.season.InternalSeason;
import com.elvetia.season.SeasonManager;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;

// ============================================================
//  ButterflyNetItem
//  Catches butterflies in spring. Each right-click during
//  spring has a chance to yield some dye.
// ============================================================
public class ButterflyNetItem extends Item {

    public ButterflyNetItem(Properties props) {
        super(props);
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        ItemStack stack = player.func_184586_b(hand);
        // While func_201670_d() is true the season lookup, the roll and the reward are all
        // skipped, and the stack comes back through func_226248_a_.
        if (world.func_201670_d()) return ActionResult.func_226248_a_(stack);

        InternalSeason season = SeasonManager.getCurrentSeason(world);

        // Any season other than SPRING, including WINTER, SUMMER and AUTUMN alike, stops here with
        // func_226251_d_ and costs nothing.
        if (season != InternalSeason.SPRING) {
            player.func_146105_b(
                    new StringTextComponent("§cNo insects to catch outside of Spring!"), true);
            return ActionResult.func_226251_d_(stack);
        }

        // 33% chance to find something per swipe
        if (world.field_73012_v.nextInt(3) == 0) {
            // nextBoolean splits a hit evenly between the two items, so each one comes out on
            // about 1 in 6 spring uses.
            ItemStack prize = new ItemStack(
                    world.field_73012_v.nextBoolean()
                            ? Items.field_196116_bh : Items.field_222081_ls);
            // When func_70441_a returns false, the prize is handed to func_71019_a instead.
            if (!player.field_71071_by.func_70441_a(prize)) player.func_71019_a(prize, false);
            player.func_146105_b(
                    new StringTextComponent("§aCaught a butterfly! Got some dye."), true);
            // Wear is skipped while func_184812_l_() is true; the callback passes the using hand
            // to func_213334_d.
            if (!player.func_184812_l_()) {
                stack.func_222118_a(1, player, e -> e.func_213334_d(hand));
            }
        }

        // A spring use reports the same result whether the roll hit or missed.
        return ActionResult.func_226248_a_(stack);
    }
}
