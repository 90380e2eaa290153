// Stand-in for Minecraft 1.16.5's net.minecraft.block.CampfireBlock (plain working subset for the ElveTia mod).
package net.minecraft.block;

import net.minecraft.state.BooleanProperty;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;

/** The campfire: LIT (light 15 while lit) and FACING; 7 pixels tall. */
public class CampfireBlock extends ContainerBlock {
    public static final BooleanProperty LIT = BlockStateProperties.field_208190_q;
    public static final DirectionProperty FACING = BlockStateProperties.HORIZONTAL_FACING;
    private static final VoxelShape SHAPE = Block.func_208617_a(0, 0, 0, 16, 7, 16);

    public CampfireBlock(AbstractBlock.Properties properties) { super(properties); }

    /**
     * Only LIT and FACING, unlike vanilla's campfire, which also has SIGNAL_FIRE and WATERLOGGED.
     */
    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) { builder.func_206894_a(LIT, FACING); }

    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) { return SHAPE; }

    /** isLit: a campfire state whose LIT is true. */
    public static boolean func_226915_i_(BlockState state) {
        return state.func_235901_b_(LIT) && state.func_235714_a_(BlockTags.CAMPFIRES) && state.func_177229_b(LIT);
    }
}
