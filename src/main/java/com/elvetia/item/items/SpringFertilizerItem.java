/*
 * Handles using fertilizer on a crop. When the clicked block is a CropsBlock, it runs
 * BoneMealItem.applyBonemeal twice in SPRING and once in any other season, then removes one item
 * unless func_184812_l_() is true. If no application reports growth, the use passes and nothing is
 * taken.
 */
package com.elvetia.item.items;

import com.elvetia.season.InternalSeason;
import com.elvetia.season.SeasonManager;

import net.minecraft.block.BlockState;
import net.minecraft.block.CropsBlock;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BoneMealItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

// ============================================================
//  SPRING_FERTILIZER
//  Right-click on a crop to apply bone meal twice in spring
//  (once in other seasons).
// ============================================================
public class SpringFertilizerItem extends Item {

    public SpringFertilizerItem(Properties props) {
        super(props);
    }

    @Override
    public ActionResultType func_195939_a(ItemUseContext ctx) {
        World world = ctx.func_195991_k();
        BlockPos pos = ctx.func_195995_a();
        PlayerEntity player = ctx.func_195999_j();
        ItemStack stack = ctx.func_195996_i();
        // A null player returns PASS before the block is checked.
        if (player == null) return ActionResultType.PASS;

        BlockState state = world.func_180495_p(pos);
        // Any block that is not a CropsBlock subclass passes immediately, before the season is
        // looked up.
        if (!(state.func_177230_c() instanceof CropsBlock)) return ActionResultType.PASS;

        InternalSeason season = SeasonManager.getCurrentSeason(world);
        // SPRING gives 2 applications; WINTER, SUMMER and AUTUMN each give 1.
        int applications = (season == InternalSeason.SPRING) ? 2 : 1;

        boolean grew = false;
        for (int i = 0; i < applications; i++) {
            // Each call receives a fresh func_77946_l() result rather than stack itself. Because
            // of |=, growth from any one call counts, and a second failure cannot clear the first
            // success.
            grew |= BoneMealItem.applyBonemeal(stack.func_77946_l(), world, pos, player);
        }
        // When no call reported growth, the use passes and the stack is left untouched.
        if (!grew) return ActionResultType.PASS;

        // However many applications ran, stack loses at most one item, and none while
        // func_184812_l_() is true.
        if (!player.func_184812_l_()) stack.func_190918_g(1);
        return ActionResultType.func_233537_a_(world.func_201670_d());
    }
}
