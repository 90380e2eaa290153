// Stand-in for Minecraft 1.16.5's net.minecraft.block.LeavesBlock (plain working subset for the ElveTia mod).
package net.minecraft.block;

import java.util.Random;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.IntegerProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;

/** Leaves: DISTANCE 1..7 from a log and PERSISTENT; placed without either (distance 7, not persistent), they decay on a random tick. */
public class LeavesBlock extends Block {
    /** DISTANCE */
    public static final IntegerProperty field_208494_a = IntegerProperty.create("distance", 1, 7);
    /** PERSISTENT */
    public static final BooleanProperty field_208495_b = BooleanProperty.create("persistent");

    public LeavesBlock(AbstractBlock.Properties properties) {
        super(properties);
        func_180632_j(field_176227_L.func_177621_b().func_206870_a(field_208494_a, 7).func_206870_a(field_208495_b, false));
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) { builder.func_206894_a(field_208494_a, field_208495_b); }

    @Override
    public boolean func_149653_t(BlockState state) { return state.func_177229_b(field_208494_a) == 7 && !state.func_177229_b(field_208495_b); }

    @Override
    public void func_225542_b_(BlockState state, ServerWorld world, BlockPos pos, Random random) {
        // Removes the leaves without drops, unlike vanilla, which spawns their drops first.
        if (func_149653_t(state)) world.func_217377_a(pos, false);
    }
}
