/*
 * Defines an item whose right-click only shows a green status message where func_201670_d() is
 * false. It also exposes a fixed planting bonus through a static method that needs no stack or
 * player.
 */
package com.elvetia.item.items;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;

// ============================================================
//  SEED_SATCHEL
//  Right-click shows a status message; the planting
//  speed bonus is exposed through getPlantingSpeedBonus().
// ============================================================
public class SeedSatchelItem extends Item {

    public SeedSatchelItem(Properties props) {
        super(props);
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        // Nothing is sent while func_201670_d() is true; both sides still return through
        // func_233538_a_.
        if (!world.func_201670_d()) {
            player.func_146105_b(
                    new StringTextComponent("§aYour Seed Satchel is ready! Plant with extra speed this spring."),
                    true);
        }
        return ActionResult.func_233538_a_(player.func_184586_b(hand), world.func_201670_d());
    }

    /** Returns the planting growth-speed bonus (0.2 = 20%). */
    public static float getPlantingSpeedBonus() {
        // The value is a constant 0.2f, whatever the season or stack. Applied as a fraction, a
        // base of 10 becomes 12.
        return 0.2f;
    }
}
