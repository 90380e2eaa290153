// Stand-in for Minecraft 1.16.5's net.minecraft.block.SnowyDirtBlock (plain working subset for the ElveTia mod).
package net.minecraft.block;

public class SnowyDirtBlock extends Block {
    public SnowyDirtBlock(AbstractBlock.Properties properties) { super(properties); }
}
