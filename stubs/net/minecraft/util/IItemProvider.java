// Stand-in for Minecraft 1.16.5's net.minecraft.util.IItemProvider (plain working subset for the ElveTia mod).
package net.minecraft.util;

import net.minecraft.item.Item;

/** Anything that stands for an item: Item itself, and Block (its block item). */
public interface IItemProvider {
    /** asItem */
    Item func_199767_j();
}
