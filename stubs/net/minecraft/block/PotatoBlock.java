// Stand-in for Minecraft 1.16.5's net.minecraft.block.PotatoBlock (plain working subset for the ElveTia mod).
package net.minecraft.block;

public class PotatoBlock extends CropsBlock {
    public PotatoBlock(AbstractBlock.Properties properties) { super(properties); }
}
