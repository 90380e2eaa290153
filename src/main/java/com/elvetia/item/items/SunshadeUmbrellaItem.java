package com.elvetia.item.items;

import com.elvetia.season.SeasonManager;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.world.World;

/**
 * Sunshade Umbrella — a handheld item that shades its holder in summer.
 */
public class SunshadeUmbrellaItem extends Item {

    public SunshadeUmbrellaItem(Properties props) {
        super(props);
    }

    /**
     * Applies the shade effects while the umbrella is held in either hand
     * under open sky on a dry summer day.
     */
    public static void onPlayerTickShade(PlayerEntity player, World level) {
        // Checks run only on every 20th tick. The 6000-tick wear check below still fires, because
        // 6000 is a multiple of 20.
        if (level.func_201670_d() || (level.func_82737_E() % 20L) != 0L) return;
        if (!SeasonManager.isSummer(level)) return;
        if (!level.func_226660_f_(player.func_233580_cy_())) return;
        if (level.func_72896_J()) return; // no shade effect while it rains

        // Requirement check: must be holding the umbrella
        ItemStack main = player.func_184614_ca();
        ItemStack off  = player.func_184592_cb();
        // Either hand counts. Each side checks for an empty stack before checking the item type.
        boolean usingShade = (!main.func_190926_b() && main.func_77973_b() instanceof SunshadeUmbrellaItem)
                || (!off.func_190926_b()  && off.func_77973_b()  instanceof SunshadeUmbrellaItem);
        if (!usingShade) return;

        // Cleanse bad effects first
        if (player.func_70644_a(Effects.field_76419_f)) player.func_195063_d(Effects.field_76419_f);
        if (player.func_70644_a(Effects.field_76421_d)) player.func_195063_d(Effects.field_76421_d);
        // Short hidden effect, refreshed while shaded
        if (!player.func_70644_a(Effects.field_76426_n)) {
            // The effect is added only when absent, so an existing instance of it is never
            // overwritten here.
            player.func_195064_c(new EffectInstance(Effects.field_76426_n, 40, 0, false, false));
        }
        // 1 point of durability wear every 6000 ticks (5 minutes)
        if (level.func_82737_E() % 6000L == 0L) {
            // The main hand is preferred, so with an umbrella in both hands only the main-hand one
            // wears.
            ItemStack held = (main.func_77973_b() instanceof SunshadeUmbrellaItem) ? main : off;
            if (!player.func_184812_l_()) {
                held.func_222118_a(1, player, p -> { /* no-op */ });
            }
        }
    }
}
