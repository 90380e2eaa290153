// Stand-in for Minecraft 1.16.5's net.minecraft.item.BlockItemUseContext (plain working subset for the ElveTia mod).
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.SnowBlock;
import net.minecraft.util.math.BlockPos;

/** The placement of a block item: into the clicked block when it can be replaced, else next to the clicked face. */
public class BlockItemUseContext extends ItemUseContext {
    private final boolean replaceClicked;
    private final BlockPos placePos;

    public BlockItemUseContext(ItemUseContext ctx) {
        super(ctx.func_195991_k(), ctx.func_195999_j(), ctx.func_221531_n(), ctx.func_195996_i(), ctx.func_195995_a(), ctx.func_196000_l());
        this.replaceClicked = isReplaceable(ctx.func_195991_k().func_180495_p(ctx.func_195995_a()));
        this.placePos = replaceClicked ? ctx.func_195995_a() : ctx.func_195995_a().func_177972_a(ctx.func_196000_l());
    }

    /** getPos: where the block goes. */
    @Override public BlockPos func_195995_a() { return placePos; }

    /** canPlace: the target position can take the block. */
    public boolean func_196011_b() {
        return replaceClicked || isReplaceable(func_195991_k().func_180495_p(placePos));
    }

    /** Air, fluids, fire, short plants and a single snow layer give way to a placed block. */
    static boolean isReplaceable(BlockState state) {
        Block b = state.func_177230_c();
        // A fixed list; the real context asks each block state whether it can be replaced.
        return state.func_196958_f() || !state.func_204520_s().func_206888_e() || b == Blocks.field_150480_ab
                || b == Blocks.field_150349_c || b == Blocks.field_196804_gh || b == Blocks.field_196555_aI
                || (b == Blocks.field_150433_aE && state.func_177229_b(SnowBlock.field_176315_a) == 1);
    }
}
