// Stand-in for Minecraft 1.16.5's net.minecraft.potion.Effects (plain working subset for the ElveTia mod).
package net.minecraft.potion;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Effects {
    /**
     * Unlike Minecraft, these effects carry no attribute modifiers or tick behaviour, so speed,
     * strength and the rest change no stats.
     */
    public static final Effect field_76424_c = register("speed", EffectType.BENEFICIAL, 0x7CAFC6);
    public static final Effect field_76421_d = register("slowness", EffectType.HARMFUL, 0x5A6C81);
    public static final Effect field_76422_e = register("haste", EffectType.BENEFICIAL, 0xD9C043);
    public static final Effect field_76419_f = register("mining_fatigue", EffectType.HARMFUL, 0x4A4217);
    public static final Effect field_76420_g = register("strength", EffectType.BENEFICIAL, 0x932423);
    public static final Effect field_76431_k = register("nausea", EffectType.HARMFUL, 0x551D4A);
    public static final Effect field_76428_l = register("regeneration", EffectType.BENEFICIAL, 0xCD5CAB);
    public static final Effect field_76429_m = register("resistance", EffectType.BENEFICIAL, 0x99453A);
    public static final Effect field_76426_n = register("fire_resistance", EffectType.BENEFICIAL, 0xE49A3A);
    public static final Effect field_76440_q = register("blindness", EffectType.HARMFUL, 0x1F1F23);
    public static final Effect field_76437_t = register("weakness", EffectType.HARMFUL, 0x484D48);
    public static final Effect field_76443_y = register("saturation", EffectType.BENEFICIAL, 0xF82423);
    public static final Effect field_188425_z = register("luck", EffectType.BENEFICIAL, 0x339900);
    public static final Effect field_204839_B = register("slow_falling", EffectType.BENEFICIAL, 0xFFEFD1);

    /**
     * Registers by name only, where Minecraft also gives each effect a fixed numeric id.
     */
    private static Effect register(String name, EffectType type, int color) {
        Effect effect = new Effect(type, color);
        ResourceLocation id = new ResourceLocation("minecraft", name);
        ForgeRegistries.POTIONS.register(id, effect);
        if (effect.getRegistryName() == null) effect.setRegistryName(id);
        return effect;
    }
}
