// Stand-in for Minecraft 1.16.5's com.mojang.blaze3d.vertex.IVertexBuilder (plain working subset for the ElveTia mod).
package com.mojang.blaze3d.vertex;

import net.minecraft.util.math.vector.Matrix4f;

public interface IVertexBuilder {
    /** pos: starts a vertex at (x, y, z). */
    IVertexBuilder func_225582_a_(double x, double y, double z);

    /** tex: the current vertex's texture UV. */
    IVertexBuilder func_225583_a_(float u, float v);

    /** endVertex */
    void func_181675_d();

    /** pos(matrix, x, y, z): starts a vertex at (x, y, z) transformed by the pose matrix. */
    default IVertexBuilder func_227888_a_(Matrix4f matrix, float x, float y, float z) {
        float[] p = matrix.transform(x, y, z);
        return func_225582_a_(p[0], p[1], p[2]);
    }
}
