// Stand-in for Minecraft 1.16.5's net.minecraft.item.Rarity (plain working subset for the ElveTia mod).
package net.minecraft.item;

import net.minecraft.util.text.TextFormatting;

public enum Rarity {
    COMMON(TextFormatting.WHITE), UNCOMMON(TextFormatting.YELLOW), RARE(TextFormatting.AQUA), EPIC(TextFormatting.LIGHT_PURPLE);

    /** color of the item's name */
    public final TextFormatting field_77937_e;

    Rarity(TextFormatting color) { this.field_77937_e = color; }
}
