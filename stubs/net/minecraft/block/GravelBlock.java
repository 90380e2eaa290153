// Stand-in for Minecraft 1.16.5's net.minecraft.block.GravelBlock (plain working subset for the ElveTia mod).
package net.minecraft.block;

public class GravelBlock extends FallingBlock {
    public GravelBlock(AbstractBlock.Properties properties) { super(properties); }
}
