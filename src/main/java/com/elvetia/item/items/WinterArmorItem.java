/*
 * Dyeable winter armor whose pieces act on the wearer every 60 ticks on the server, driven by the
 * current season. The helmet clears one effect during a blizzard, meaning winter with both weather
 * flags set, unless the wearer is in water. The boots clear one effect on snow in winter and
 * remove a long-running effect at amplifier 0 in any season. On the client the model comes from
 * WinterArmorModelHandler, and texture paths are built from the slot and layer type.
 */
package com.elvetia.item.items;

import com.elvetia.client.WinterArmorModelHandler;
import com.elvetia.season.InternalSeason;
import com.elvetia.season.SeasonManager;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.DyeableArmorItem;
import net.minecraft.item.IArmorMaterial;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class WinterArmorItem extends DyeableArmorItem {

    /**
     * Ticks, unused in the code shown.
     */
    private static final int EFFECT_DURATION = 100;
    /**
     * Threshold that tells a long-running effect apart from ordinary potion effects, which last
     * far fewer ticks.
     */
    private static final int OUR_LONG_EFFECT_MIN_DURATION = 100000;

    public WinterArmorItem(IArmorMaterial material, EquipmentSlotType slot, Properties properties) {
        super(material, slot, properties);
    }

    @Override
    public void onArmorTick(ItemStack stack, World world, PlayerEntity player) {
        if (world.func_201670_d()) return;
        // Throttles the effect checks to one pass every 60 game ticks.
        if ((world.func_82737_E() % 60L) != 0L) return;

        InternalSeason current = SeasonManager.getCurrentSeason(world);
        boolean winter = current == InternalSeason.WINTER;

        boolean blizzard = winter && world.func_72896_J() && world.func_72911_I();

        // Either water check disables the helmet's blizzard relief.
        boolean waterCooling = player.func_203005_aq() || player.func_203007_ba();

        switch (func_185083_B_()) {
            case HEAD:
                if (!waterCooling && blizzard) {
                    if (player.func_70644_a(Effects.field_76440_q)) player.func_195063_d(Effects.field_76440_q);
                }
                break;
            case FEET:
                if (winter) {
                    // Samples the block directly below the player's position, the block being
                    // stood on.
                    Block under = world.func_180495_p(player.func_233580_cy_().func_177977_b()).func_177230_c();
                    boolean snow = (under == Blocks.field_150433_aE || under == Blocks.field_196604_cC);

                    // Runs in both season branches, so a long instance is removed whether or not
                    // it is winter.
                    removeIfOursLong(player, Effects.field_76424_c, 0);
                    if (snow && player.func_70644_a(Effects.field_76421_d)) {
                        player.func_195063_d(Effects.field_76421_d);
                    }
                } else {
                    removeIfOursLong(player, Effects.field_76424_c, 0);
                }
                break;
            default: break;
        }
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public <A extends BipedModel<?>> A getArmorModel(LivingEntity entityLiving, ItemStack itemStack, EquipmentSlotType armorSlot, A _default) {
        // Unchecked cast: the handler's model must be compatible with the type the caller expects.
        return (A) WinterArmorModelHandler.getModel(armorSlot);
    }

    @Override
    public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type) {
        // Example: LEGS with type "overlay" gives winter_cloth_layer_2_overlay.png; HEAD with a
        // null type gives winter_cloth_layer_1.png.
        String suffix = (type == null) ? "" : "_" + type;
        int layer = (slot == EquipmentSlotType.LEGS) ? 2 : 1;
        return "elvetia:textures/models/armor/winter_cloth_layer_" + layer + suffix + ".png";
    }

    private static void addOrRefresh(PlayerEntity p, Effect effect, int duration, int amp) {
        EffectInstance cur = p.func_70660_b(effect);
        // Reapplies when the effect is absent, has another amplifier, or has under half its
        // duration left; with 100 ticks it refreshes once fewer than 50 remain.
        if (cur == null || cur.func_76458_c() != amp || cur.func_76459_b() < duration / 2) {
            p.func_195064_c(new EffectInstance(effect, duration, amp, false, false));
        }
    }

    private static void removeIfOursLong(PlayerEntity p, Effect effect, int amp) {
        EffectInstance cur = p.func_70660_b(effect);
        // All three must match; a 3600-tick instance at the same amplifier stays, so shorter
        // effects from other sources are left alone.
        if (cur != null && cur.func_76458_c() == amp && cur.func_76459_b() >= OUR_LONG_EFFECT_MIN_DURATION) {
            p.func_195063_d(effect);
        }
    }

    /**
     * Returns the slot given to the constructor, which the tick switch dispatches on.
     */
    public EquipmentSlotType func_185083_B_() { // getEquipmentSlot
        return field_77881_a; // the armor item's equipment slot
    }
}
