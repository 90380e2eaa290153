package com.elvetia.util;

import com.elvetia.config.ModConfig;
import com.elvetia.event.PlayerBTHandler;
import com.elvetia.season.InternalSeason;

import net.minecraft.entity.player.PlayerEntity;

public class SeasonalUtils {

    public static boolean hasWinterProtection(PlayerEntity player) {
        return WarmthTracker.hasWinterProtection(player);
    }
    
    /**
     * Protection ends at the stored time itself, because the check is strictly greater. A player
     * with no world never has it.
     */
    public static boolean hasCoolingProtection(PlayerEntity player) {
        // Protection lasts until the game time stored in persistent data
        return player.field_70170_p != null && 
               player.getPersistentData().func_74763_f(PlayerBTHandler.NBT_COOLING_UNTIL) > player.field_70170_p.func_82737_E();
    }
    
    /**
     * Example: a spring bonus of 20 gives 1.2. season must not be null, because switching on null
     * throws.
     */
    public static float getCropGrowthMultiplier(InternalSeason season) {
        switch (season) {
            // Apply configurable bonus for spring crops
            case SPRING:
                return 1.0f + (ModConfig.COMMON.springCropBonusPercent.get() / 100f);
            case SUMMER:
                return 1.0f;
            case AUTUMN:
                return 0.85f; // Slower but still viable
            case WINTER:
                return 0.0f; // No growth in winter
            default:
                return 1.0f;
        }
    }
}
