// Stand-in for Minecraft 1.16.5's net.minecraft.tags.FluidTags (plain working subset for the ElveTia mod).
package net.minecraft.tags;

import net.minecraft.fluid.Fluid;
import net.minecraft.util.ResourceLocation;

public class FluidTags {
    /** WATER */
    public static final Tag<Fluid> field_206959_a = new Tag<>(new ResourceLocation("minecraft", "water"));
    /** LAVA */
    public static final Tag<Fluid> field_206960_b = new Tag<>(new ResourceLocation("minecraft", "lava"));
}
