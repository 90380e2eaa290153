// Stand-in for Minecraft 1.16.5's net.minecraft.fluid.Fluid (plain working subset for the ElveTia mod).
package net.minecraft.fluid;

import java.util.function.Supplier;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.FlowingFluidBlock;
import net.minecraft.util.ResourceLocation;

/** A fluid kind: still (source) or flowing, with the block that holds it (none for the empty fluid). */
public class Fluid {
    private final ResourceLocation name;
    private final boolean source;
    private final Supplier<Block> block;
    Fluid equivalent = this;

    Fluid(String name, boolean source, Supplier<Block> block) {
        this.name = new ResourceLocation("minecraft", name);
        this.source = source;
        this.block = block;
    }

    /** isSource */
    public boolean isSource() { return source; }

    /** isEquivalentTo: the same fluid, still or flowing. */
    public boolean func_207187_a(Fluid other) { return other == this || other == equivalent; }

    /** getDefaultState: a full source (or an empty state for the empty fluid). */
    public FluidState func_207188_f() { return new FluidState(this, block == null ? 0 : 8, false); }

    /** The block state that holds this fluid at the given amount (1..8). */
    BlockState blockStateFor(FluidState state) {
        if (block == null) return Blocks.field_150350_a.func_176223_P();
        int level = source ? 0 : state.isFalling() ? 8 : 8 - state.func_206882_g();
        return block.get().func_176223_P().func_206870_a(FlowingFluidBlock.field_176367_b, level);
    }

    @Override
    public String toString() { return name.toString(); }
}
