// Stand-in for Minecraft 1.16.5's net.minecraft.fluid.FluidState (plain working subset for the ElveTia mod).
package net.minecraft.fluid;

import net.minecraft.block.BlockState;
import net.minecraft.tags.ITag;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;

/** The fluid in a block: its kind, amount (1..8, 8 = full) and whether it is falling. */
public final class FluidState {
    private final Fluid fluid;
    private final int amount;
    private final boolean falling;

    public FluidState(Fluid fluid, int amount, boolean falling) {
        this.fluid = fluid;
        this.amount = amount;
        this.falling = falling;
    }

    /** getFluid */
    public Fluid func_206886_c() { return fluid; }

    /** getLevel: the amount, 1..8 (0 when empty). */
    public int func_206882_g() { return amount; }

    public boolean isFalling() { return falling; }

    /** isEmpty */
    public boolean func_206888_e() { return fluid == Fluids.field_204541_a; }

    /** isSource */
    public boolean func_206889_d() { return fluid.isSource(); }

    /** isTagged */
    public boolean func_206884_a(ITag<Fluid> tag) { return tag.func_230235_a_(fluid); }

    /** getHeight: the surface height inside the block from the amount. */
    public float getHeight() { return amount / 9.0F; }

    /** getActualHeight: 0 without fluid; 1 if the same fluid is right above; else the amount's height. */
    public float func_215679_a(IBlockReader world, BlockPos pos) {
        if (func_206888_e()) return 0.0F;
        return fluid.func_207187_a(world.func_204610_c(pos.func_177984_a()).func_206886_c()) ? 1.0F : getHeight();
    }

    /** getBlockState: the block state that holds this fluid (air for none). */
    public BlockState func_206883_i() { return fluid.blockStateFor(this); }

    @Override
    public boolean equals(Object o) {
        return o instanceof FluidState f && f.fluid == fluid && f.amount == amount && f.falling == falling;
    }

    @Override
    public int hashCode() { return fluid.hashCode() * 31 + amount * 2 + (falling ? 1 : 0); }

    @Override
    public String toString() { return fluid + "{amount=" + amount + (falling ? ", falling" : "") + "}"; }
}
