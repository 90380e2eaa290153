package com.elvetia.util;

import com.elvetia.event.PlayerBTHandler;
import com.elvetia.item.ModItems;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;

/**
 * Tracks warmth points based on worn winter cloth armor.
 * +1 warmth per piece (max 4 total).
 * 
 * Used for frostbite damage reduction and winter protection checks.
 */
public class WarmthTracker {
    
    /**
     * Get total warmth points from worn winter cloth armor (0-4).
     */
    public static int getWarmthPoints(PlayerEntity player) {
        // A slot scores a point only for its exact matching winter cloth item, so the result is 0
        // to 4.
        int pts = 0;
        
        // Check each armor slot
        ItemStack head = player.func_184582_a(EquipmentSlotType.HEAD);
        ItemStack chest = player.func_184582_a(EquipmentSlotType.CHEST);
        ItemStack legs = player.func_184582_a(EquipmentSlotType.LEGS);
        ItemStack feet = player.func_184582_a(EquipmentSlotType.FEET);
        
        // +1 warmth for each winter cloth piece
        if (!head.func_190926_b() && head.func_77973_b() == ModItems.WINTER_CLOTH_HOOD.get()) {
            pts++;
        }
        if (!chest.func_190926_b() && chest.func_77973_b() == ModItems.WINTER_CLOTH_JACKET.get()) {
            pts++;
        }
        if (!legs.func_190926_b() && legs.func_77973_b() == ModItems.WINTER_CLOTH_PANTS.get()) {
            pts++;
        }
        if (!feet.func_190926_b() && feet.func_77973_b() == ModItems.WINTER_CLOTH_BOOTS.get()) {
            pts++;
        }
        
        return pts;
    }
    
    /**
     * Check if player has full frostbite immunity.
     * Immune if: temporary immunity is active OR the effect is at level 2+ OR full winter cloth set.
     */
    public static boolean hasFullFrostbiteImmunity(PlayerEntity player) {
        // 1. Check Persistent Data (temporary immunity until a stored game time)
        try {
            // Immunity holds strictly before the stored game time. The check is skipped when the
            // player has no world.
            if (player.field_70170_p != null) {
                long until = player.getPersistentData().func_74763_f(PlayerBTHandler.NBT_FROSTBITE_UNTIL);
                if (until > player.field_70170_p.func_82737_E()) {
                    return true;
                }
            }
        } catch (Throwable ignored) {
            // If persistent data is unavailable, fall through to other checks.
        }

        // 2. Check effect
        if (player.func_70644_a(Effects.field_76426_n)) {
            EffectInstance e = player.func_70660_b(Effects.field_76426_n);
            if (e != null && e.func_76458_c() >= 1) { // Level 2+
                return true;
            }
        }
        
        // 3. Check Full Winter Set (4 pieces)
        return getWarmthPoints(player) >= 4;
    }
    
    /**
     * Get frostbite damage multiplier based on warmth points and immunity.
     * 0 pts = 100% damage, 1 pt = 50%, 2 pts = 25%, 3 pts = 12.5%, 4 pts = 0%
     */
    public static float getFrostbiteDamageMultiplier(PlayerEntity player) {
        // Full immunity = 0% damage
        if (hasFullFrostbiteImmunity(player)) {
            return 0.0f;
        }
        
        // A full set has already returned 0 above, so pts is 0 to 3 here. The result ranges from
        // 1.0 down to 0.125, and 0.0625 is never returned.
        int pts = getWarmthPoints(player);
        
        // Halve damage per point: 1.0 * 0.5^pts
        // 0 pts = 1.0, 1 pt = 0.5, 2 pts = 0.25, 3 pts = 0.125, 4 pts = 0.0625
        return (float) Math.pow(0.5, pts);
    }
    
    /**
     * Check if player has winter boots.
     */
    public static boolean hasWinterBoots(PlayerEntity player) {
        ItemStack feet = player.func_184582_a(EquipmentSlotType.FEET);
        return !feet.func_190926_b() && feet.func_77973_b() == ModItems.WINTER_CLOTH_BOOTS.get();
    }
    
    /**
     * Check if player has full winter cloth set.
     */
    public static boolean hasFullWinterSet(PlayerEntity player) {
        // Counts armor only, unlike hasFullFrostbiteImmunity, which also accepts temporary
        // immunity or the effect.
        return getWarmthPoints(player) >= 4;
    }
    
    /**
     * Check if player has any winter protection.
     */
    public static boolean hasWinterProtection(PlayerEntity player) {
        // A single winter cloth piece in any slot is enough.
        return getWarmthPoints(player) >= 1;
    }
}
