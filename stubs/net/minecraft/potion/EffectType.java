// Stand-in for Minecraft 1.16.5's net.minecraft.potion.EffectType (plain working subset for the ElveTia mod).
package net.minecraft.potion;

import net.minecraft.util.text.TextFormatting;

public enum EffectType {
    BENEFICIAL(TextFormatting.BLUE), HARMFUL(TextFormatting.RED), NEUTRAL(TextFormatting.BLUE);

    private final TextFormatting color;

    EffectType(TextFormatting color) { this.color = color; }

    /** getColor: the tooltip colour of effects of this type. */
    public TextFormatting func_220306_a() { return color; }
}
