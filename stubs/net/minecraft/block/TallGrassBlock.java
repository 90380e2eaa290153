// Stand-in for Minecraft 1.16.5's net.minecraft.block.TallGrassBlock (plain working subset for the ElveTia mod).
package net.minecraft.block;

/** Short grass. */
public class TallGrassBlock extends BushBlock {
    public TallGrassBlock(AbstractBlock.Properties properties) { super(properties); }
}
