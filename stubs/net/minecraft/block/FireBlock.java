// Stand-in for Minecraft 1.16.5's net.minecraft.block.FireBlock (plain working subset for the ElveTia mod).
package net.minecraft.block;

public class FireBlock extends AbstractFireBlock {
    public FireBlock(AbstractBlock.Properties properties) { super(properties); }
}
