// Stand-in for Minecraft 1.16.5's net.minecraft.item.BlockItem (plain working subset for the ElveTia mod).
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.world.World;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Item.Properties properties) {
        super(properties);
        this.block = block;
    }

    /** getBlock */
    public Block func_179223_d() { return block; }

    @Override public ActionResultType func_195939_a(ItemUseContext context) {
        return func_195942_a(new BlockItemUseContext(context));
    }

    /**
     * tryPlace: asks the block for its placement state (Block.getStateForPlacement), sets it at the placement
     * position and uses up one item unless the player is creative.
     */
    public ActionResultType func_195942_a(BlockItemUseContext context) {
        if (!context.func_196011_b()) return ActionResultType.FAIL;
        BlockState state = block.func_196258_a(context);
        if (state == null) return ActionResultType.FAIL;
        World world = context.func_195991_k();
        if (!world.func_180501_a(context.func_195995_a(), state, 11)) return ActionResultType.FAIL;
        PlayerEntity player = context.func_195999_j();
        if (player == null || !player.func_184812_l_()) context.func_195996_i().func_190918_g(1);
        return ActionResultType.func_233537_a_(world.func_201670_d());
    }
}
