// Stand-in for Minecraft 1.16.5's net.minecraft.block.ContainerBlock (plain working subset for the ElveTia mod).
package net.minecraft.block;

/** A block that keeps a tile entity in vanilla (campfire, beehive); the stand-in keeps their data in block states. */
public abstract class ContainerBlock extends Block {
    protected ContainerBlock(AbstractBlock.Properties properties) { super(properties); }
}
