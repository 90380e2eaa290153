// Stand-in for Minecraft 1.16.5's net.minecraft.block.FlowerBlock (plain working subset for the ElveTia mod).
package net.minecraft.block;

public class FlowerBlock extends BushBlock {
    public FlowerBlock(AbstractBlock.Properties properties) { super(properties); }
}
