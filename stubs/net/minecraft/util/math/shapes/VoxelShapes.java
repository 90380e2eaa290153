// Stand-in for Minecraft 1.16.5's net.minecraft.util.math.shapes.VoxelShapes (plain working subset for the ElveTia mod).
package net.minecraft.util.math.shapes;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.util.math.AxisAlignedBB;

public class VoxelShapes {
    private static final VoxelShape EMPTY = new VoxelShape(List.of());
    private static final VoxelShape FULL_CUBE = new VoxelShape(List.of(new AxisAlignedBB(0, 0, 0, 1, 1, 1)));

    /** empty */
    public static VoxelShape func_197880_a() { return EMPTY; }

    /** fullCube */
    public static VoxelShape func_197868_b() { return FULL_CUBE; }

    /** create: one box in block units. */
    public static VoxelShape func_197873_a(double x1, double y1, double z1, double x2, double y2, double z2) {
        return new VoxelShape(List.of(new AxisAlignedBB(x1, y1, z1, x2, y2, z2)));
    }

    /** or: the union of two shapes. */
    public static VoxelShape func_197872_a(VoxelShape a, VoxelShape b) {
        List<AxisAlignedBB> all = new ArrayList<>(a.func_197756_d());
        all.addAll(b.func_197756_d());
        return new VoxelShape(all);
    }
}
