// Stand-in for Minecraft 1.16.5's net.minecraft.util.text.TextComponent (plain working subset for the ElveTia mod).
package net.minecraft.util.text;

import java.util.ArrayList;
import java.util.List;

public abstract class TextComponent implements IFormattableTextComponent {
    /** The style: the colour and the formats applied through mergeStyle, in order. */
    public final List<TextFormatting> formats = new ArrayList<>();
    protected final List<ITextComponent> siblings = new ArrayList<>();

    /** getUnformattedComponentText: this component's own text, without siblings. */
    public abstract String func_150261_e();

    @Override public String getString() {
        StringBuilder sb = new StringBuilder(func_150261_e());
        for (ITextComponent s : siblings) sb.append(s.getString());
        return sb.toString();
    }

    @Override public IFormattableTextComponent func_240699_a_(TextFormatting format) {
        if (format.isColor()) formats.removeIf(TextFormatting::isColor);
        if (format == TextFormatting.RESET) formats.clear(); else formats.add(format);
        return this;
    }

    @Override public IFormattableTextComponent func_230529_a_(ITextComponent sibling) {
        siblings.add(sibling);
        return this;
    }

    /** The text with its style as legacy section-sign codes, e.g. "\u00a77Drink to cool down". */
    public String toLegacyString() {
        StringBuilder sb = new StringBuilder();
        for (TextFormatting f : formats) sb.append(f);
        return sb.append(getString()).toString();
    }

    @Override public String toString() { return getString(); }
}
