/*
 * Defines one armor material, WINTER_CLOTH, answering every IArmorMaterial query from fixed
 * values. Slot-dependent queries index an array by func_188454_b: durability reads HEALTH_PER_SLOT
 * times the multiplier, and protection reads the material's own array, so both arrays need an
 * entry for each index that value can take.
 */
package com.elvetia.item;

import java.util.function.Supplier;

import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.IArmorMaterial;
import net.minecraft.item.Items;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;

public enum SeasonalArmorMaterial implements IArmorMaterial {
    /**
     * Arguments in order: name, durability multiplier, per-slot protection, enchantment value,
     * sound, toughness, knockback resistance, repair ingredient supplier.
     */
    WINTER_CLOTH(
        "winter_cloth",
        10,
        new int[]{1, 3, 4, 1},
        15,
        SoundEvents.field_187728_s,
        0.0f,
        0.0f,
        () -> Ingredient.func_199804_a(Items.field_151116_aA)
    );

    /**
     * Shared by every constant; with multiplier 10, index 0 gives 130 and index 3 gives 110.
     */
    private static final int[] HEALTH_PER_SLOT = new int[]{13, 15, 16, 11};

    private final String name;
    private final int durabilityMultiplier;
    private final int[] slotProtections;
    private final int enchantmentValue;
    private final SoundEvent sound;
    private final float toughness;
    private final float knockbackResistance;
    private final Supplier<Ingredient> repairIngredient;

    /**
     * The defense array is stored by reference, not copied.
     */
    SeasonalArmorMaterial(String name, int durabilityMul, int[] defense, int enchant,
                           SoundEvent sound, float tough, float kb,
                           Supplier<Ingredient> repair) {
        this.name = name;
        this.durabilityMultiplier = durabilityMul;
        this.slotProtections = defense;
        this.enchantmentValue = enchant;
        this.sound = sound;
        this.toughness = tough;
        this.knockbackResistance = kb;
        this.repairIngredient = repair;
    }

    @Override public int func_200896_a(EquipmentSlotType slot) {
        return HEALTH_PER_SLOT[slot.func_188454_b()] * durabilityMultiplier;
    }
    @Override public int func_200902_b(EquipmentSlotType slot) {
        return slotProtections[slot.func_188454_b()];
    }
    @Override public int func_200900_a() { return enchantmentValue; }
    @Override public SoundEvent func_200899_b() { return sound; }
    /**
     * The supplier runs on every call, so a new Ingredient is built each time.
     */
    @Override public Ingredient func_200898_c() { return repairIngredient.get(); }
    /**
     * Prefixed with the mod namespace, so the texture lookup uses "elvetia:winter_cloth".
     */
    @Override public String func_200897_d() { return "elvetia:" + name; }
    @Override public float func_200901_e() { return toughness; }
    @Override public float func_230304_f_() { return knockbackResistance; }
}
