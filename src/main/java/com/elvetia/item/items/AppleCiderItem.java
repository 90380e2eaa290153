/*
 * Gives its food values through a Food.Builder passed to the item properties in the constructor,
 * and overrides two methods with fixed answers for every stack: 32 from func_77626_a and
 * UseAction.DRINK from func_77661_b.
 */
package com.elvetia.item.items;

import net.minecraft.item.Food;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.UseAction;

// ============================================================
//  APPLE_CIDER  —  autumn drink item.
//  Restores 4 hunger + 0.6 saturation.
// ============================================================
public class AppleCiderItem extends Item {

    public AppleCiderItem(Properties props) {
        super(props.func_221540_a(new Food.Builder()
                .func_221456_a(4).func_221454_a(0.6f)
                .func_221453_d()));
    }

    @Override public int func_77626_a(ItemStack stack) { return 32; }
    @Override public UseAction func_77661_b(ItemStack stack) { return UseAction.DRINK; }
}
