// Stand-in for Minecraft 1.16.5's net.minecraft.block.SandBlock (plain working subset for the ElveTia mod).
package net.minecraft.block;

public class SandBlock extends FallingBlock {
    public SandBlock(AbstractBlock.Properties properties) { super(properties); }
}
