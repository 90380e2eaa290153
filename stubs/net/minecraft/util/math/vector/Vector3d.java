// Stand-in for Minecraft 1.16.5's net.minecraft.util.math.vector.Vector3d (plain working subset for the ElveTia mod).
package net.minecraft.util.math.vector;

public class Vector3d {
    public final double x, y, z;

    public Vector3d(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }

    /** lengthSquared */
    public double func_189985_c() { return x * x + y * y + z * z; }

    @Override
    public String toString() { return "(" + x + ", " + y + ", " + z + ")"; }
}
