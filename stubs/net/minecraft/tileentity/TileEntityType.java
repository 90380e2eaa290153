// Stand-in for Minecraft 1.16.5's net.minecraft.tileentity.TileEntityType (plain working subset for the ElveTia mod).
package net.minecraft.tileentity;

import net.minecraftforge.registries.ForgeRegistryEntry;

/** A registered kind of tile entity; the mod registers none of its own. */
public class TileEntityType<T> extends ForgeRegistryEntry<TileEntityType<?>> {
}
