/*
 * Stew food item that, when eaten on the server by a player, adds timed effects on top of normal
 * eating. In winter, per SeasonManager, a stronger instance of the first effect and one more
 * effect are added.
 */
package com.elvetia.item.items;

import com.elvetia.season.SeasonManager;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Food;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.UseAction;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.world.World;

public class WinterStewItem extends Item {
    public WinterStewItem(Properties props) {
        // Folds the food values into the properties before they reach the superclass.
        super(props.func_221540_a(new Food.Builder().func_221456_a(10).func_221454_a(1.2F).func_221453_d())); // nutrition / saturation
    }

    @Override
    public ItemStack func_77654_b(ItemStack stack, World world, LivingEntity entity) {
        // The superclass does the eating first; its returned stack is passed back unchanged after
        // the effects are added.
        ItemStack res = super.func_77654_b(stack, world, entity);
        if (!world.func_201670_d() && entity instanceof PlayerEntity) {
            entity.func_195064_c(new EffectInstance(Effects.field_76426_n, 6000, 0)); // 5 min
            entity.func_195064_c(new EffectInstance(Effects.field_76429_m, 2400, 0)); // 2 min
            if (SeasonManager.isWinter(world)) {
                // Same effect as the first one, applied again at amplifier 1 with twice the
                // duration.
                entity.func_195064_c(new EffectInstance(Effects.field_76426_n, 12000, 1)); // level II for 10 min in winter
                entity.func_195064_c(new EffectInstance(Effects.field_204839_B, 6000, 0)); // 5 min
            }
        }
        return res;
    }

    /**
     * Eating takes 40 ticks.
     */
    public int func_77626_a(ItemStack stack) { return 40; }
    public UseAction func_77661_b(ItemStack stack) { return UseAction.EAT; }
}
