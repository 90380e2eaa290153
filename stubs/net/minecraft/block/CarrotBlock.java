// Stand-in for Minecraft 1.16.5's net.minecraft.block.CarrotBlock (plain working subset for the ElveTia mod).
package net.minecraft.block;

public class CarrotBlock extends CropsBlock {
    public CarrotBlock(AbstractBlock.Properties properties) { super(properties); }
}
