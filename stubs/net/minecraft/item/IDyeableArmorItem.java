// Stand-in for Minecraft 1.16.5's net.minecraft.item.IDyeableArmorItem (plain working subset for the ElveTia mod).
package net.minecraft.item;

import net.minecraft.nbt.CompoundNBT;

/** Armor whose colour is kept in the stack's tag as display.color (leather brown when undyed). */
public interface IDyeableArmorItem {
    /** hasColor */
    default boolean func_200883_f_(ItemStack stack) {
        CompoundNBT display = stack.func_179543_a("display");
        return display != null && display.func_74764_b("color");
    }

    /** getColor: the dyed RGB colour, or leather's 0xA06540. */
    default int func_200886_f(ItemStack stack) {
        return func_200883_f_(stack) ? stack.func_179543_a("display").func_74762_e("color") : 0xA06540;
    }

    /** setColor */
    default void func_200885_a(ItemStack stack, int color) {
        stack.func_190925_c("display").func_74768_a("color", color);
    }
}
