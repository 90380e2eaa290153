// Stand-in for Minecraft 1.16.5's net.minecraft.block.SpreadableSnowyDirtBlock (plain working subset for the ElveTia mod).
package net.minecraft.block;

public class SpreadableSnowyDirtBlock extends SnowyDirtBlock {
    public SpreadableSnowyDirtBlock(AbstractBlock.Properties properties) { super(properties); }
}
