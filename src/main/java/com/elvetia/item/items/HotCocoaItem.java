/*
 * Defines a food item built from 6 and 0.8f that is drunk over 40 ticks. When a player finishes it
 * on a world where func_201670_d() is false, it adds two potion effects on top of whatever the
 * inherited finish logic does.
 */
package com.elvetia.item.items;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Food;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.UseAction;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.world.World;

// ============================================================
//  HOT_COCOA  —  winter drink item.
//  Restores 6 hunger + 0.8 saturation and grants extra effects.
// ============================================================
public class HotCocoaItem extends Item {

    public HotCocoaItem(Properties props) {
        super(props.func_221540_a(new Food.Builder()
                .func_221456_a(6).func_221454_a(0.8f)
                .func_221453_d()));
    }

    @Override
    public ItemStack func_77654_b(ItemStack stack, World world, LivingEntity entity) {
        // The inherited finish logic runs first and its result is returned unchanged, so the extra
        // effects add to the normal food handling rather than replace it.
        ItemStack result = super.func_77654_b(stack, world, entity);
        // Other living entities still get the inherited result but no effects.
        if (!world.func_201670_d() && entity instanceof PlayerEntity) {
            entity.func_195064_c(new EffectInstance(Effects.field_76428_l, 200, 1));         // level II, 10 s
            entity.func_195064_c(new EffectInstance(Effects.field_76426_n, 3600, 0)); // 3 min — winter warmth
        }
        return result;
    }

    /**
     * At 20 ticks per second, 40 ticks is 2 seconds, compared with 32 for the other consumables
     * here.
     */
    @Override public int func_77626_a(ItemStack stack) { return 40; }
    @Override public UseAction func_77661_b(ItemStack stack) { return UseAction.DRINK; }
}
