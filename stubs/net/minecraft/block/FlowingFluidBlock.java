// Stand-in for Minecraft 1.16.5's net.minecraft.block.FlowingFluidBlock (plain working subset for the ElveTia mod).
package net.minecraft.block;

import net.minecraft.fluid.Fluid;
import net.minecraft.fluid.FluidState;
import net.minecraft.fluid.Fluids;
import net.minecraft.state.IntegerProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;

/** A water or lava block; LEVEL 0 is a source, 1..7 flowing (8 - level), 8+ falling. */
public class FlowingFluidBlock extends Block {
    /** LEVEL */
    public static final IntegerProperty field_176367_b = BlockStateProperties.LEVEL_0_15;
    private final Fluid fluid;

    public FlowingFluidBlock(Fluid fluid, AbstractBlock.Properties properties) {
        super(properties);
        this.fluid = fluid;
    }

    public Fluid getFluid() { return fluid; }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) { builder.func_206894_a(field_176367_b); }

    @Override
    public FluidState func_204507_t(BlockState state) {
        int level = state.func_177229_b(field_176367_b);
        if (level == 0) return fluid.func_207188_f();
        // Minecraft takes the flowing form from the block's own fluid; this stub picks from two
        // fixed ones, so any other fluid flows as water.
        Fluid flowing = fluid == Fluids.field_204547_b ? Fluids.field_207213_d : Fluids.field_207212_b;
        return level >= 8 ? new FluidState(flowing, 8, true) : new FluidState(flowing, 8 - level, false);
    }
}
