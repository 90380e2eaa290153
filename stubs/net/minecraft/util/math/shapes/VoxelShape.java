// Stand-in for Minecraft 1.16.5's net.minecraft.util.math.shapes.VoxelShape (plain working subset for the ElveTia mod).
package net.minecraft.util.math.shapes;

import java.util.List;
import net.minecraft.util.Direction;
import net.minecraft.util.math.AxisAlignedBB;

/** A block-local shape (coordinates 0..1) kept as the union of its boxes. */
public class VoxelShape {
    private final List<AxisAlignedBB> boxes;

    VoxelShape(List<AxisAlignedBB> boxes) { this.boxes = List.copyOf(boxes); }

    /** toBoundingBoxList */
    public List<AxisAlignedBB> func_197756_d() { return boxes; }

    /** isEmpty */
    public boolean func_197766_b() { return boxes.isEmpty(); }

    /**
     * max: the largest coordinate along axis among the boxes that contain the point given on the other two axes
     * (primary = the axis after it, secondary = the one before, as vanilla rotates them); -infinity if none does.
     */
    public double func_197760_b(Direction.Axis axis, double primary, double secondary) {
        Direction.Axis[] axes = Direction.Axis.values();
        Direction.Axis p = axes[(axis.ordinal() + 1) % 3], s = axes[(axis.ordinal() + 2) % 3];
        double best = Double.NEGATIVE_INFINITY;
        for (AxisAlignedBB b : boxes) {
            if (primary >= b.getMin(p) && primary <= b.getMax(p) && secondary >= b.getMin(s) && secondary <= b.getMax(s))
                best = Math.max(best, b.getMax(axis));
        }
        return best;
    }

    /** True when one box covers the whole block face on that side. */
    public boolean isFaceFull(Direction face) {
        Direction.Axis a = face.getAxis();
        for (AxisAlignedBB b : boxes) {
            boolean touches = face.func_82601_c() + face.func_96559_d() + face.func_82599_e() > 0 ? b.getMax(a) >= 1 : b.getMin(a) <= 0;
            boolean covers = true;
            for (Direction.Axis o : Direction.Axis.values())
                if (o != a && (b.getMin(o) > 0 || b.getMax(o) < 1)) covers = false;
            if (touches && covers) return true;
        }
        return false;
    }

    @Override
    public String toString() { return "VoxelShape" + boxes; }
}
