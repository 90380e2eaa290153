// Stand-in for Minecraft 1.16.5's net.minecraft.block.LeavesBlock (plain working subset for the ElveTia mod).
package net.minecraft.block;

public class LeavesBlock extends Block {
    public LeavesBlock(AbstractBlock.Properties properties) { super(properties); }
}
