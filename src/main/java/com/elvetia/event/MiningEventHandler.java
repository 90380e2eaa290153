/*
 * Scales a player's block-breaking speed by season when enableSeasonalMining is set. It starts
 * from the speed already in the event, so earlier changes are kept. Two helpers sort blocks into a
 * soft-ground group and an ice-or-snow group. Most multipliers apply only when the space above the
 * block passes func_226660_f_. This handler has no func_201670_d() check.
 */
package com.elvetia.event;

import com.elvetia.season.InternalSeason;
import com.elvetia.season.SeasonManager;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Seasonal mining speed modifications.
 * Checks specific blocks.
 */
public class MiningEventHandler {

    @SubscribeEvent
    public void onBreakSpeed(PlayerEvent.BreakSpeed event) {
        if (!com.elvetia.config.ModConfig.COMMON.enableSeasonalMining.get()) return;
        PlayerEntity player = event.getPlayer();
        World world = player.field_70170_p;

        InternalSeason season = SeasonManager.getCurrentSeason(world);
        BlockState state = event.getState();
        // Outdoors means the space above the block can see the sky
        boolean outdoors = world.func_226660_f_(event.getPos().func_177984_a());
        // Multipliers apply to getNewSpeed rather than a base value, so they stack on anything set
        // before; in spring, 2.0 on outdoor soft ground becomes 2.5.
        float speed = event.getNewSpeed();

        switch (season) {
            case SPRING:
                if (outdoors && isSoftGround(state)) {
                    event.setNewSpeed(speed * 1.25f);
                }
                break;

            case SUMMER:
                // Summer's 0.90 slowdown also needs func_72896_J() to be false.
                if (outdoors && !world.func_72896_J() && isSoftGround(state)) {
                    event.setNewSpeed(speed * 0.90f);
                }
                break;

            case AUTUMN:
                if (outdoors && isSoftGround(state)) {
                    event.setNewSpeed(speed * 1.1f);
                }
                break;

            case WINTER:
                // Winter tests ice or snow first, with no outdoors condition, so those blocks get
                // 1.25 anywhere. The two groups share no block, and outdoor soft ground drops to
                // 0.7, so 2.0 becomes 1.4.
                if (isIceOrSnow(state)) {
                    event.setNewSpeed(speed * 1.25f);
                } else if (outdoors && isSoftGround(state)) {
                    event.setNewSpeed(speed * 0.7f);
                }
                break;
        }
    }

    /**
     * Eight block types count as soft ground; a state matches on its block from func_177230_c,
     * whatever its properties.
     */
    private boolean isSoftGround(BlockState state) {
        return state.func_177230_c() == Blocks.field_150346_d || state.func_177230_c() == Blocks.field_196658_i ||
               state.func_177230_c() == Blocks.field_150351_n || state.func_177230_c() == Blocks.field_150354_m ||
               state.func_177230_c() == Blocks.field_196660_k || state.func_177230_c() == Blocks.field_196661_l ||
               state.func_177230_c() == Blocks.field_150458_ak || state.func_177230_c() == Blocks.field_150425_aM;
    }

    /**
     * Six block types count as ice or snow, including the four checked under placed fire in
     * winter.
     */
    private boolean isIceOrSnow(BlockState state) {
        return state.func_177230_c() == Blocks.field_150432_aD || state.func_177230_c() == Blocks.field_150403_cj ||
               state.func_177230_c() == Blocks.field_205164_gk || state.func_177230_c() == Blocks.field_185778_de ||
               state.func_177230_c() == Blocks.field_150433_aE || state.func_177230_c() == Blocks.field_196604_cC;
    }
}
