// Stand-in for Minecraft 1.16.5's net.minecraft.entity.player.PlayerInventory (plain working subset for the ElveTia mod).
package net.minecraft.entity.player;

import java.util.Objects;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

/** Slots 0-35 main (0-8 hotbar), 36-39 armor (feet, legs, chest, head), 40 offhand. */
public class PlayerInventory {
    public final NonNullList<ItemStack> field_70462_a = NonNullList.func_191197_a(36, ItemStack.field_190927_a);
    public final NonNullList<ItemStack> field_70460_b = NonNullList.func_191197_a(4, ItemStack.field_190927_a);
    public final NonNullList<ItemStack> field_184439_c = NonNullList.func_191197_a(1, ItemStack.field_190927_a);
    /** currentItem: the selected hotbar slot */
    public int field_70461_c;
    public final PlayerEntity field_70458_d;

    public PlayerInventory(PlayerEntity player) { this.field_70458_d = player; }

    /** getSizeInventory */
    public int func_70302_i_() { return 41; }

    /** getStackInSlot; EMPTY when out of range. */
    public ItemStack func_70301_a(int index) {
        if (index >= 0 && index < 36) return field_70462_a.get(index);
        if (index >= 36 && index < 40) return field_70460_b.get(index - 36);
        return index == 40 ? field_184439_c.get(0) : ItemStack.field_190927_a;
    }

    /** setInventorySlotContents */
    public void func_70299_a(int index, ItemStack stack) {
        if (index >= 0 && index < 36) field_70462_a.set(index, stack);
        else if (index >= 36 && index < 40) field_70460_b.set(index - 36, stack);
        else if (index == 40) field_184439_c.set(0, stack);
    }

    /** getCurrentItem: the stack in the selected hotbar slot. */
    public ItemStack func_70448_g() { return field_70462_a.get(field_70461_c); }

    /**
     * addItemStackToInventory: merges the stack into matching stacks, then empty main slots, shrinking it as items
     * move. True when all of it was stored; in creative a remainder is deleted and true returned.
     */
    public boolean func_70441_a(ItemStack stack) {
        if (stack.func_190926_b()) return false;
        for (int i = 0; i < 36 && !stack.func_190926_b(); i++) {
            ItemStack slot = field_70462_a.get(i);
            if (!slot.func_190926_b() && canMerge(slot, stack)) {
                int moved = Math.min(stack.func_190916_E(), slot.func_77976_d() - slot.func_190916_E());
                if (moved > 0) {
                    slot.func_190917_f(moved);
                    stack.func_190918_g(moved);
                }
            }
        }
        for (int i = 0; i < 36 && !stack.func_190926_b(); i++) {
            if (field_70462_a.get(i).func_190926_b()) {
                ItemStack placed = stack.func_77946_l();
                placed.func_190920_e(Math.min(stack.func_190916_E(), stack.func_77976_d()));
                field_70462_a.set(i, placed);
                stack.func_190918_g(placed.func_190916_E());
            }
        }
        if (field_70458_d.func_184812_l_()) {
            stack.func_190920_e(0);
            return true;
        }
        return stack.func_190926_b();
    }

    private static boolean canMerge(ItemStack a, ItemStack b) {
        return a.func_77973_b() == b.func_77973_b() && a.func_77952_i() == b.func_77952_i()
                && Objects.equals(a.func_77978_p(), b.func_77978_p());
    }
}
