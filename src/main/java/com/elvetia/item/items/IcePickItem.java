/*
 * Defines an iron-tier pickaxe that returns a speed of 15.0f on four listed blocks and the
 * parent's speed on all others. Using it on field_150432_aD gives one field_151131_as, sets that
 * position to field_150350_a's default state and applies 1 damage. Any other block passes.
 */
package com.elvetia.item.items;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemTier;
import net.minecraft.item.ItemUseContext;
import net.minecraft.item.Items;
import net.minecraft.item.PickaxeItem;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * ICE PICK ITEM
 *
 * A pickaxe variant that breaks ice blocks fast.
 */
public class IcePickItem extends PickaxeItem {

    public IcePickItem(Properties props) {
        // ItemTier.IRON, 1 and -2.8f go straight to PickaxeItem; only the speed and use behaviour
        // below differ from the parent.
        super(ItemTier.IRON, 1, -2.8f, props);
    }

    @Override
    public float func_150893_a(ItemStack stack, BlockState state) {
        // Blocks are compared by identity; anything not among these four, such as a different
        // variant, falls back to the parent speed.
        if (state.func_177230_c() == Blocks.field_150432_aD
                || state.func_177230_c() == Blocks.field_150403_cj
                || state.func_177230_c() == Blocks.field_205164_gk
                || state.func_177230_c() == Blocks.field_185778_de) {
            return 15.0f;
        }
        return super.func_150893_a(stack, state);
    }

    @Override
    public ActionResultType func_195939_a(ItemUseContext ctx) {
        World world = ctx.func_195991_k();
        BlockPos pos = ctx.func_195995_a();
        PlayerEntity player = ctx.func_195999_j();
        // With no player there is no inventory to reward, so the use passes before the world is
        // read.
        if (player == null) return ActionResultType.PASS;

        BlockState state = world.func_180495_p(pos);

        // Right-clicking ice removes the block and rewards the player with an item
        if (state.func_177230_c() == Blocks.field_150432_aD) {
            // The reward, block change and damage happen only where func_201670_d() is false, yet
            // both sides return the same func_233537_a_ result for this block.
            if (!world.func_201670_d()) {
                ItemStack reward = new ItemStack(Items.field_151131_as);
                // A reward that func_70441_a rejects goes to func_71019_a instead.
                if (!player.field_71071_by.func_70441_a(reward)) player.func_71019_a(reward, false);
                // The reward is handed out before the block is replaced, and the replacement uses
                // flag 3.
                world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
                ctx.func_195996_i().func_222118_a(1, player, e -> e.func_213334_d(ctx.func_221531_n()));
            }
            return ActionResultType.func_233537_a_(world.func_201670_d());
        }

        // The other three fast-mining blocks are not handled here and fall to PASS like any other
        // block.
        return ActionResultType.PASS;
    }
}
