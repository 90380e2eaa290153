// Stand-in for Minecraft 1.16.5's net.minecraft.util.text.IFormattableTextComponent (plain working subset for the ElveTia mod).
package net.minecraft.util.text;

public interface IFormattableTextComponent extends ITextComponent {
    /** mergeStyle: applies the colour or style to this component and returns it. */
    IFormattableTextComponent func_240699_a_(TextFormatting format);

    /** append: adds a sibling shown after this component. */
    IFormattableTextComponent func_230529_a_(ITextComponent sibling);
}
