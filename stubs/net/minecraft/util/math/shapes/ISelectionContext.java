// Stand-in for Minecraft 1.16.5's net.minecraft.util.math.shapes.ISelectionContext (plain working subset for the ElveTia mod).
package net.minecraft.util.math.shapes;

/** Who asks for a block's shape; the stand-in has only the context-free one. */
public interface ISelectionContext {
    ISelectionContext DUMMY = new ISelectionContext() {};

    /** dummy */
    static ISelectionContext func_216377_a() { return DUMMY; }
}
