// Stand-in for Minecraft 1.16.5's com.mojang.blaze3d.matrix.MatrixStack (plain working subset for the ElveTia mod).
package com.mojang.blaze3d.matrix;

import net.minecraft.util.math.vector.Matrix4f;

/** A pose stack; the mod only reads its top pose (the identity of a fresh stack). */
public class MatrixStack {
    /**
     * Fixed identity entry; vanilla's top pose changes with push, pop and transforms.
     */
    private final Entry last = new Entry(new Matrix4f());

    /** getLast */
    public Entry func_227866_c_() {
        return last;
    }

    public static final class Entry {
        private final Matrix4f matrix;

        Entry(Matrix4f matrix) {
            this.matrix = matrix;
        }

        /** getMatrix */
        public Matrix4f func_227870_a_() {
            return matrix;
        }
    }
}
