/*
 * Implements a drinkable item: right-click only starts using the hand, and the effects are applied
 * in func_77654_b when that use completes. For a player on a world where func_201670_d() is false,
 * that step stores a cooling deadline in the player's persistent data, zeroes the frostbite
 * deadline, clears the frostbite effect and adds COOLING_PROTECTION for the same length.
 * FrostbitePotionItem does the mirror image with the same PlayerBTHandler keys, so whichever
 * potion finished last leaves only its own key and effect set.
 */
package com.elvetia.item.items;

import com.elvetia.effect.ModEffects;
import com.elvetia.event.PlayerBTHandler;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.UseAction;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;

// ============================================================
//  CoolingPotionItem  —  summer analog of Frostbite Potion.
//  Drinking grants cooling protection for DURATION_TICKS.
//  The newest protection overrides the previous one.
// ============================================================
public class CoolingPotionItem extends Item {

    /**
     * At 20 ticks per second, 7200 ticks is 6 minutes. The same constant feeds both the stored
     * deadline offset and the effect duration, so the two stay equal.
     */
    private static final int DURATION_TICKS = 7200;

    public CoolingPotionItem(Properties props) {
        super(props);
    }

    @Override public int func_77626_a(ItemStack stack) { return 32; }
    @Override public UseAction func_77661_b(ItemStack stack) { return UseAction.DRINK; }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        ItemStack stack = player.func_184586_b(hand);
        // The stack is returned unchanged through func_226249_b_; nothing is consumed until the
        // use completes, after the 32 ticks returned above.
        player.func_184598_c(hand);
        return ActionResult.func_226249_b_(stack);
    }

    @Override
    public ItemStack func_77654_b(ItemStack stack, World world, LivingEntity entity) {
        // Non-player entities, and calls where func_201670_d() is true, fall through and get the
        // stack back untouched.
        if (!world.func_201670_d() && entity instanceof PlayerEntity) {
            PlayerEntity player = (PlayerEntity) entity;
            // Apply custom NBT cooling protection — mutually exclusive with Frostbite Protection
            player.getPersistentData().func_74772_a(
                    PlayerBTHandler.NBT_COOLING_UNTIL,
                    world.func_82737_E() + DURATION_TICKS);
            // The frostbite key is zeroed only after the cooling key is written. For example, at
            // world time 100000 the cooling key holds 107200 and the frostbite key holds 0.
            player.getPersistentData().func_74772_a(
                    PlayerBTHandler.NBT_FROSTBITE_UNTIL, 0L);
            // The frostbite effect is passed to func_195063_d before the new EffectInstance is
            // added. That instance gets duration 7200, amplifier 0 and the flags false, false,
            // true.
            player.func_195063_d(ModEffects.FROSTBITE_PROTECTION.get());
            player.func_195064_c(new EffectInstance(
                    ModEffects.COOLING_PROTECTION.get(),
                    DURATION_TICKS, 0, false, false, true));
            // The stack passed in is itself changed by func_190918_g(1) and returned as the
            // result.
            stack.func_190918_g(1);
        }
        return stack;
    }

    @Override
    public void func_77624_a(ItemStack stack, @Nullable World world,
                                List<ITextComponent> tooltip, ITooltipFlag flag) {
        // The tooltip is a translation key rendered in gray, so its text comes from the language
        // files, not from this class.
        tooltip.add(new TranslationTextComponent(
                "tooltip.elvetia.cooling_potion").func_240699_a_(TextFormatting.GRAY));
    }
}
