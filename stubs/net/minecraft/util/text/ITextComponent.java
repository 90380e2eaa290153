// Stand-in for Minecraft 1.16.5's net.minecraft.util.text.ITextComponent (plain working subset for the ElveTia mod).
package net.minecraft.util.text;

public interface ITextComponent {
    /** The plain text of the component and its siblings, without styling. */
    String getString();
}
