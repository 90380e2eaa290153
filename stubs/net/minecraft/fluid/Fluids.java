// Stand-in for Minecraft 1.16.5's net.minecraft.fluid.Fluids (plain working subset for the ElveTia mod).
package net.minecraft.fluid;

import net.minecraft.block.Blocks;
import net.minecraft.tags.FluidTags;

public class Fluids {
    /** EMPTY */
    public static final Fluid field_204541_a = new Fluid("empty", false, null);
    /** FLOWING_WATER */
    public static final Fluid field_207212_b = new Fluid("flowing_water", false, () -> Blocks.field_150355_j);
    /** WATER */
    public static final Fluid field_204546_a = new Fluid("water", true, () -> Blocks.field_150355_j);
    /** FLOWING_LAVA */
    public static final Fluid field_207213_d = new Fluid("flowing_lava", false, () -> Blocks.field_150353_l);
    /** LAVA */
    public static final Fluid field_204547_b = new Fluid("lava", true, () -> Blocks.field_150353_l);

    static {
        field_204546_a.equivalent = field_207212_b;
        field_207212_b.equivalent = field_204546_a;
        field_204547_b.equivalent = field_207213_d;
        field_207213_d.equivalent = field_204547_b;
        // The water and lava tags are filled here in code, while Minecraft fills these fluid tags
        // from data-pack tag files when data loads.
        FluidTags.field_206959_a.add(field_204546_a, field_207212_b);
        FluidTags.field_206960_b.add(field_204547_b, field_207213_d);
    }
}
