// Stand-in for Minecraft 1.16.5's net.minecraft.block.SaplingBlock (plain working subset for the ElveTia mod).
package net.minecraft.block;

public class SaplingBlock extends BushBlock {
    public SaplingBlock(AbstractBlock.Properties properties) { super(properties); }
}
