// Stand-in for Minecraft 1.16.5's net.minecraft.util.math.vector.Matrix4f (plain working subset for the ElveTia mod).
package net.minecraft.util.math.vector;

/** A 4x4 float matrix (row-major), the identity when created. */
public class Matrix4f {
    /**
     * Vanilla starts zeroed, not identity.
     */
    private final float[] m = {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1};

    /** The point (x, y, z, 1) transformed by this matrix, as {x, y, z}. */
    public float[] transform(float x, float y, float z) {
        float[] out = new float[3];
        for (int r = 0; r < 3; r++) out[r] = m[r * 4] * x + m[r * 4 + 1] * y + m[r * 4 + 2] * z + m[r * 4 + 3];
        return out;
    }
}
