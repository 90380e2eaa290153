/*
 * Defines a shovel that returns a speed of 20.0f on two listed blocks and the parent's speed
 * elsewhere. Using it on field_150433_aE, where func_201670_d() is false, gives snowballs equal to
 * that block's layer count plus 0 or 1, clears the block to field_150350_a's default state and
 * applies 1 damage. Other blocks pass.
 */
package com.elvetia.item.items;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.SnowBlock;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.IItemTier;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.item.Items;
import net.minecraft.item.ShovelItem;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * SNOW SHOVEL ITEM
 *
 * A tool specifically for removing snow.
 * Right-clicking snow layers removes them and gives snowballs.
 */
public class SnowShovelItem extends ShovelItem {

    public SnowShovelItem(IItemTier tier, float attackDmg, float attackSpeed, Properties props) {
        // Tier, damage and speed come from the caller and are passed through unchanged to
        // ShovelItem.
        super(tier, attackDmg, attackSpeed, props);
    }

    @Override
    public float func_150893_a(ItemStack stack, BlockState state) {
        // Only these two blocks get the fixed speed; every other state defers to ShovelItem.
        if (state.func_177230_c() == Blocks.field_150433_aE || state.func_177230_c() == Blocks.field_196604_cC) {
            return 20.0f; // Very fast on snow
        }
        return super.func_150893_a(stack, state);
    }

    @Override
    public ActionResultType func_195939_a(ItemUseContext ctx) {
        World world = ctx.func_195991_k();
        BlockPos pos = ctx.func_195995_a();
        PlayerEntity player = ctx.func_195999_j();
        // A null player returns PASS before the world is read.
        if (player == null) return ActionResultType.PASS;

        BlockState state = world.func_180495_p(pos);
        // Only field_150433_aE reacts to use; the other fast-dug block passes.
        if (state.func_177230_c() == Blocks.field_150433_aE) {
            if (!world.func_201670_d()) {
                // Drop snowball equivalent based on snow layers
                int layers = state.func_177229_b(SnowBlock.field_176315_a);
                // nextInt(2) adds 0 or 1, so 3 layers yield 3 or 4 snowballs.
                int balls = layers + world.field_73012_v.nextInt(2);
                ItemStack snowballs = new ItemStack(Items.field_151126_ay, balls);
                // Snowballs that func_70441_a rejects go to func_71019_a instead.
                if (!player.field_71071_by.func_70441_a(snowballs)) player.func_71019_a(snowballs, false);
                // The reward is computed from the layer property before the block is replaced with
                // flag 3.
                world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
                ctx.func_195996_i().func_222118_a(1, player, e -> e.func_213334_d(ctx.func_221531_n()));
            }
            // Both sides return the same func_233537_a_ result for this block.
            return ActionResultType.func_233537_a_(world.func_201670_d());
        }
        return ActionResultType.PASS;
    }
}
