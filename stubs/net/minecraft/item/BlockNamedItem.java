// Stand-in for Minecraft 1.16.5's net.minecraft.item.BlockNamedItem (plain working subset for the ElveTia mod).
package net.minecraft.item;

import net.minecraft.block.Block;

/** A block item with its own name, such as seeds, carrots and potatoes that plant their crop. */
public class BlockNamedItem extends BlockItem {
    public BlockNamedItem(Block block, Item.Properties properties) { super(block, properties); }
}
