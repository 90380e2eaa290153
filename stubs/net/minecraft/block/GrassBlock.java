// Stand-in for Minecraft 1.16.5's net.minecraft.block.GrassBlock (plain working subset for the ElveTia mod).
package net.minecraft.block;

/** The grass block. */
public class GrassBlock extends SpreadableSnowyDirtBlock {
    public GrassBlock(AbstractBlock.Properties properties) { super(properties); }
}
