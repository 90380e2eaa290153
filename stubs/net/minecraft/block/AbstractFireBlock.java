// Stand-in for Minecraft 1.16.5's net.minecraft.block.AbstractFireBlock (plain working subset for the ElveTia mod).
package net.minecraft.block;

public class AbstractFireBlock extends Block {
    public AbstractFireBlock(AbstractBlock.Properties properties) { super(properties); }
}
