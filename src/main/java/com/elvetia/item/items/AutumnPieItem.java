/*
 * Defines a food item by attaching a Food built from 8 and 1.0f (ending in func_221453_d) to the
 * given properties before they reach Item, and answers every stack with a use time of 32 and
 * UseAction.EAT.
 */
package com.elvetia.item.items;

import net.minecraft.item.Food;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.UseAction;

// ============================================================
//  AUTUMN_PIE
//  Restores 8 hunger + 1 saturation.
// ============================================================
public class AutumnPieItem extends Item {

    public AutumnPieItem(Properties props) {
        super(props.func_221540_a(new Food.Builder()
                .func_221456_a(8).func_221454_a(1.0f)
                .func_221453_d()));
    }

    @Override public int func_77626_a(ItemStack stack) { return 32; }
    @Override public UseAction func_77661_b(ItemStack stack) { return UseAction.EAT; }
}
