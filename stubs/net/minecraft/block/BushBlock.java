// Stand-in for Minecraft 1.16.5's net.minecraft.block.BushBlock (plain working subset for the ElveTia mod).
package net.minecraft.block;

public class BushBlock extends Block {
    public BushBlock(AbstractBlock.Properties properties) { super(properties); }
}
