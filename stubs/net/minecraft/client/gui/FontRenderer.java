// Stand-in for Minecraft 1.16.5's net.minecraft.client.gui.FontRenderer: text draws are recorded in the frame log.
package net.minecraft.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;
import net.minecraft.client.Minecraft;

public class FontRenderer {
    /** Advance of one character of the default font, in GUI pixels (glyph width + 1 spacing). */
    private static int advance(int codePoint) {
        if ("!,.:;|i'".indexOf(codePoint) >= 0) return 2;
        if ("l`".indexOf(codePoint) >= 0) return 3;
        if (" It[]\"*".indexOf(codePoint) >= 0) return 4;
        if ("<>{}()fk".indexOf(codePoint) >= 0) return 5;
        return 6;
    }

    private static int width(String text) {
        return text.codePoints().map(FontRenderer::advance).sum();
    }

    /** drawStringWithShadow: colour RGB (alpha 0 means opaque); returns the x after the text and its shadow. */
    public int func_238405_a_(MatrixStack ms, String text, float x, float y, int color) {
        if ((color & 0xFC000000) == 0) color |= 0xFF000000;
        Minecraft.record(String.format("text '%s' at %.0f,%.0f color #%06x shadow", text, x, y, color & 0xFFFFFF));
        return (int) x + width(text) + 1;
    }
}
