// Stand-in for Minecraft 1.16.5's net.minecraft.block.FallingBlock (plain working subset for the ElveTia mod).
package net.minecraft.block;

public class FallingBlock extends Block {
    public FallingBlock(AbstractBlock.Properties properties) { super(properties); }
}
