// Stand-in for Minecraft 1.16.5's net.minecraft.tags.BlockTags (plain working subset for the ElveTia mod).
package net.minecraft.tags;

import net.minecraft.block.Block;
import net.minecraft.util.ResourceLocation;

public class BlockTags {
    /** LOGS */
    public static final Tag<Block> field_200031_h = new Tag<>(new ResourceLocation("minecraft", "logs"));
    /** LEAVES */
    public static final Tag<Block> field_206952_E = new Tag<>(new ResourceLocation("minecraft", "leaves"));
    public static final Tag<Block> CAMPFIRES = new Tag<>(new ResourceLocation("minecraft", "campfires"));
}
