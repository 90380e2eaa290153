/*
 * Handles using the rake on a block. If the block directly above the clicked position is one of
 * three listed types, then where func_201670_d() is false that block becomes field_150350_a's
 * default state, the player gets 1 to 3 of field_151015_O, and the rake takes 1 damage unless
 * func_184812_l_() is true. Any other click passes.
 */
package com.elvetia.item.items;

import net.minecraft.block.Blocks;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.item.Items;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

// ============================================================
//  LEAF_RAKE_ITEM
//  Right-click a block with leaves on top to rake the leaves
//  away and collect a small harvest.
// ============================================================
public class LeafRakeItem extends Item {

    public LeafRakeItem(Properties props) {
        super(props);
    }

    @Override
    public ActionResultType func_195939_a(ItemUseContext ctx) {
        World world = ctx.func_195991_k();
        BlockPos pos = ctx.func_195995_a();
        PlayerEntity player = ctx.func_195999_j();
        ItemStack stack = ctx.func_195996_i();
        // A null player returns PASS before any block is read.
        if (player == null) return ActionResultType.PASS;

        // Raking the leaf block above the clicked block
        BlockPos above = pos.func_177984_a();
        // Only the block above is tested; the type of the clicked block itself does not matter.
        if (world.func_180495_p(above).func_177230_c() == Blocks.field_196642_W
                || world.func_180495_p(above).func_177230_c() == Blocks.field_196647_Y
                || world.func_180495_p(above).func_177230_c() == Blocks.field_196645_X) {
            if (!world.func_201670_d()) {
                world.func_180501_a(above, Blocks.field_150350_a.func_176223_P(), 3);
                // nextInt(3) yields 0 to 2, so the count is 1 to 3; a roll of 2 gives 3 items.
                ItemStack harvest = new ItemStack(Items.field_151015_O,  1 + world.field_73012_v.nextInt(3));
                // A harvest that func_70441_a rejects goes to func_71019_a instead.
                if (!player.field_71071_by.func_70441_a(harvest)) player.func_71019_a(harvest, false);
                if (!player.func_184812_l_()) {
                    stack.func_222118_a(1, player, e -> e.func_213334_d(ctx.func_221531_n()));
                }
            }
            // Both sides report the same func_233537_a_ result on a match, although only one side
            // changes the world.
            return ActionResultType.func_233537_a_(world.func_201670_d());
        }
        return ActionResultType.PASS;
    }
}
