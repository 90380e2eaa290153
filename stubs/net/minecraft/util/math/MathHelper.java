// Stand-in for Minecraft 1.16.5's net.minecraft.util.math.MathHelper (plain working subset for the ElveTia mod).
package net.minecraft.util.math;

public class MathHelper {
    /** floor(float) */
    public static int func_76141_d(float value) { return (int) Math.floor(value); }
}
