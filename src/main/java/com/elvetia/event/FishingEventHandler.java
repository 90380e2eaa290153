/*
 * On the server side, when a player reels in a catch and the enableSeasonalFishing flag is set,
 * rolls seasonal bonus items into a fresh list and gives them to the player. Each season has a
 * handler that only appends to that list, and the winter one may also apply an effect to the
 * player. The event's own catch is not read or changed; these items are extras.
 */
package com.elvetia.event;

import com.elvetia.season.InternalSeason;
import com.elvetia.season.SeasonManager;

import java.util.List;
import java.util.Random;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.NonNullList;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.player.ItemFishedEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Seasonal fishing drop modifications (forge-event-compatible).
 */
public class FishingEventHandler {

    /**
     * One static generator serves every bonus roll, apart from the world's field_73012_v, so all
     * instances of the handler draw from the same sequence.
     */
    private static final Random RNG = new Random();

    /** Fires when an item is reeled in from the water (hook). */
    @SubscribeEvent
    public void onItemFished(ItemFishedEvent event) {
        if (!com.elvetia.config.ModConfig.COMMON.enableSeasonalFishing.get()) return;
        PlayerEntity player = event.getPlayer();
        World world = player.field_70170_p;
        if (world.func_201670_d()) return;

        InternalSeason season = SeasonManager.getCurrentSeason(world);
        NonNullList<ItemStack> drops = NonNullList.func_191196_a();

        // Any season value without a case leaves drops empty, and nothing is given.
        switch (season) {
            case SPRING: handleSpring(drops, player, world); break;
            case SUMMER: handleSummer(drops, player, world); break;
            case AUTUMN: handleAutumn(drops, player, world); break;
            case WINTER: handleWinter(drops, player, world); break;
        }
        // Each stack is offered to func_70441_a on the player's field_71071_by; when that returns
        // false, the stack goes to func_71019_a instead.
        drops.forEach(s -> { if (!player.field_71071_by.func_70441_a(s)) player.func_71019_a(s, false); });
    }

    /**
     * The four rolls are independent, so one catch can give none or all of the extras; the first
     * roll gives 1 or 2 of its item a third of the time.
     */
    private void handleSpring(List<ItemStack> drops, PlayerEntity player, World world) {
        if (RNG.nextInt(3) == 0) drops.add(new ItemStack(Items.field_196087_aX, 1 + RNG.nextInt(2)));
        if (RNG.nextInt(4) == 0) drops.add(new ItemStack(Items.field_196086_aW, 1));
        if (RNG.nextInt(7) == 0) drops.add(new ItemStack(Items.field_221816_dr, 1));
        if (RNG.nextInt(10) == 0) drops.add(new ItemStack(Items.field_151055_y, 1 + RNG.nextInt(3)));
    }

    private void handleSummer(List<ItemStack> drops, PlayerEntity player, World world) {
        if (RNG.nextInt(5) == 0) drops.add(new ItemStack(Items.field_196088_aY, 1));
        // time is the position of func_72820_D() within a 24000 cycle; for example 37500 gives
        // 13500, which passes the > 13000 test for the 1 in 18 roll.
        long time = world.func_72820_D() % 24000L;
        if (time > 13000 && RNG.nextInt(18) == 0) {
            drops.add(new ItemStack(Items.field_205157_eZ, 1));
        }
    }

    private void handleAutumn(List<ItemStack> drops, PlayerEntity player, World world) {
        if (RNG.nextInt(5) == 0) drops.add(new ItemStack(Items.field_151034_e, 1 + RNG.nextInt(2)));
        if (RNG.nextInt(4) == 0) drops.add(new ItemStack(Items.field_196086_aW, 1));
        if (RNG.nextInt(22) == 0) drops.add(new ItemStack(Items.field_151134_bR, 1));
    }

    private void handleWinter(List<ItemStack> drops, PlayerEntity player, World world) {
        if (RNG.nextInt(3) == 0) drops.add(new ItemStack(Items.field_196086_aW, 1 + RNG.nextInt(2)));
        if (RNG.nextInt(6) == 0) drops.add(new ItemStack(Items.field_196087_aX, 1));
        if (RNG.nextInt(10) == 0) drops.add(new ItemStack(Items.field_221898_fg, 1));
        // This roll is separate from the item rolls: one catch in three applies field_188425_z for
        // 600 ticks at amplifier 0, with both flags false.
        if (RNG.nextInt(3) == 0) {
            player.func_195064_c(new EffectInstance(
                Effects.field_188425_z, 600, 0, false, false
            ));
        }
    }
}
