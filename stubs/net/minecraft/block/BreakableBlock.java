// Stand-in for Minecraft 1.16.5's net.minecraft.block.BreakableBlock (plain working subset for the ElveTia mod).
package net.minecraft.block;

public class BreakableBlock extends Block {
    public BreakableBlock(AbstractBlock.Properties properties) { super(properties); }
}
