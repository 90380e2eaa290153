// Stand-in for Minecraft 1.16.5's net.minecraft.item.IItemTier (plain working subset for the ElveTia mod).
package net.minecraft.item;

public interface IItemTier {
    /** getMaxUses */
    int func_200926_a();
    /** getEfficiency */
    float func_200928_b();
}
