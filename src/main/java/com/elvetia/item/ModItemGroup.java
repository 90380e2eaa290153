/*
 * Declares one creative tab, "elvetia.seasons", whose icon stack is built from
 * Items.field_221581_i each time func_78016_d is asked; every item in ModItems is placed in it.
 */
package com.elvetia.item;

import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;

public class ModItemGroup {
    public static final ItemGroup TAB_SEASONS = new ItemGroup("elvetia.seasons") {
        @Override
        public ItemStack func_78016_d() {
            return new ItemStack(Items.field_221581_i);
        }
    };
}
