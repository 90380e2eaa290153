// Stand-in for Minecraft 1.16.5's net.minecraft.block.DeadBushBlock (plain working subset for the ElveTia mod).
package net.minecraft.block;

public class DeadBushBlock extends BushBlock {
    public DeadBushBlock(AbstractBlock.Properties properties) { super(properties); }
}
