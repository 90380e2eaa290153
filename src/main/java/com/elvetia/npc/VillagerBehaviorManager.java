package com.elvetia.npc;

import com.elvetia.season.InternalSeason;
import com.elvetia.season.SeasonManager;

import net.minecraft.entity.merchant.villager.VillagerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.world.World;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Seasonal Villager Behavior Manager
 *
 * Spring / Autumn: outdoor villagers move faster.
 * Summer: outdoor villagers are slowed at midday when it isn't raining.
 * Winter: outdoor villagers are slowed while it rains.
 *
 * Also adjusts trade prices per season.
 */
public class VillagerBehaviorManager {

    /**
     * Modify villager movement per season.
     * This runs server-side per-tick on the villager.
     */
    @SubscribeEvent
    public void onVillagerTick(LivingEvent.LivingUpdateEvent event) {
        // The config check comes before the type check. This handler fires for every living entity
        // on every tick.
        if (!com.elvetia.config.ModConfig.COMMON.enableVillagerSeasonalBehavior.get()) return;
        if (!(event.getEntityLiving() instanceof VillagerEntity)) return;

        VillagerEntity v = (VillagerEntity) event.getEntityLiving();
        World world = v.field_70170_p;
        if (world.func_201670_d()) return;

        // Throttle to every 80 ticks
        if (world.func_82737_E() % 80L != 0) return;

        InternalSeason season = SeasonManager.getCurrentSeason(world);
        boolean outdoors  = world.func_226660_f_(v.func_233580_cy_());
        long dayTime      = world.func_72820_D() % 24000L;
        // This is the same 4001–8999 midday window used in NPCManager.
        boolean isMidday  = dayTime > 4000 && dayTime < 9000;

        // SPRING: More movement, more life
        if (season == InternalSeason.SPRING) {
            // Spring and autumn apply the same 160-tick speed effect to outdoor villagers,
            // whatever the time or weather.
            if (outdoors && !v.func_70644_a(Effects.field_76424_c)) {
                v.func_195064_c(new EffectInstance(Effects.field_76424_c, 160, 0, false, false));
            }
        }

        // SUMMER: Slowed by midday heat outdoors
        if (season == InternalSeason.SUMMER) {
            if (outdoors && isMidday && !world.func_72896_J()) {
                if (!v.func_70644_a(Effects.field_76421_d)) {
                    v.func_195064_c(new EffectInstance(Effects.field_76421_d, 120, 0, false, false));
                }
            }
        }

        // AUTUMN: Busy harvest work
        if (season == InternalSeason.AUTUMN) {
            if (outdoors && !v.func_70644_a(Effects.field_76424_c)) {
                v.func_195064_c(new EffectInstance(Effects.field_76424_c, 160, 0, false, false));
            }
        }

        // WINTER: Can't move fast outdoors in bad weather
        if (season == InternalSeason.WINTER) {
            // Villagers walk slowly outdoors while it rains
            if (outdoors && world.func_72896_J()) {
                if (!v.func_70644_a(Effects.field_76421_d)) {
                    // Amplifier 1 is the second level, stronger than the amplifier-0 slowness used
                    // in summer.
                    v.func_195064_c(new EffectInstance(Effects.field_76421_d, 160, 1, false, false));
                }
            }
        }
    }

    /**
     * Seasonal trade price adjustment (never below 1).
     *
     * Spring: 15% cheaper. Summer: unchanged.
     * Autumn: 10% cheaper. Winter: 20% more expensive.
     */
    public static int adjustTradePrice(int basePrice, World world) {
        if (!com.elvetia.config.ModConfig.COMMON.enableVillagerTradeChanges.get()) return basePrice;
        InternalSeason season = SeasonManager.getCurrentSeason(world);
        switch (season) {
            case SUMMER:
                return basePrice;
            case WINTER:
                // The result is truncated toward zero and then clamped to at least 1. For example,
                // a base of 10 becomes 12, and a base of 0 or below becomes 1.
                return Math.max(1, (int)(basePrice * 1.2F));
            case SPRING:
                // A base of 7 gives 5.95, which truncates to 5. A base of 1 gives 0.85, which
                // truncates to 0 and is then raised to 1.
                return Math.max(1, (int)(basePrice * 0.85F)); // Spring discount
            case AUTUMN:
                return Math.max(1, (int)(basePrice * 0.9F));  // autumn slight discount
            default:
                return basePrice;
        }
    }
}
