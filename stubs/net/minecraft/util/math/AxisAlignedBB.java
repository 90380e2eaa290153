// Stand-in for Minecraft 1.16.5's net.minecraft.util.math.AxisAlignedBB (plain working subset for the ElveTia mod).
package net.minecraft.util.math;

import net.minecraft.util.Direction;

public class AxisAlignedBB {
    public final double minX, minY, minZ, maxX, maxY, maxZ;

    public AxisAlignedBB(double x1, double y1, double z1, double x2, double y2, double z2) {
        minX = Math.min(x1, x2); minY = Math.min(y1, y2); minZ = Math.min(z1, z2);
        maxX = Math.max(x1, x2); maxY = Math.max(y1, y2); maxZ = Math.max(z1, z2);
    }

    public AxisAlignedBB(BlockPos pos) {
        this(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(),
                pos.func_177958_n() + 1, pos.func_177956_o() + 1, pos.func_177952_p() + 1);
    }

    /** grow: a new box expanded by value on every side. */
    public AxisAlignedBB func_186662_g(double v) {
        return new AxisAlignedBB(minX - v, minY - v, minZ - v, maxX + v, maxY + v, maxZ + v);
    }

    public double getMin(Direction.Axis axis) { return axis.choose(minX, minY, minZ); }

    public double getMax(Direction.Axis axis) { return axis.choose(maxX, maxY, maxZ); }

    public boolean contains(double x, double y, double z) {
        return x >= minX && x < maxX && y >= minY && y < maxY && z >= minZ && z < maxZ;
    }
}
