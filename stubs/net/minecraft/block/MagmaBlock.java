// Stand-in for Minecraft 1.16.5's net.minecraft.block.MagmaBlock (plain working subset for the ElveTia mod).
package net.minecraft.block;

public class MagmaBlock extends Block {
    public MagmaBlock(AbstractBlock.Properties properties) { super(properties); }
}
