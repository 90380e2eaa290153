// Stand-in for Minecraft 1.16.5's net.minecraft.block.FrostedIceBlock (plain working subset for the ElveTia mod).
package net.minecraft.block;

public class FrostedIceBlock extends IceBlock {
    public FrostedIceBlock(AbstractBlock.Properties properties) { super(properties); }
}
