// Stand-in for Minecraft 1.16.5's net.minecraft.util.math.BlockPos (plain working subset for the ElveTia mod).
package net.minecraft.util.math;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import net.minecraft.util.Direction;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.math.vector.Vector3i;

public class BlockPos extends Vector3i {
    public BlockPos(int x, int y, int z) { super(x, y, z); }

    public BlockPos(double x, double y, double z) { super((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }

    public BlockPos(Vector3d v) { this(v.x, v.y, v.z); }

    /** add */
    public BlockPos func_177982_a(int dx, int dy, int dz) {
        return dx == 0 && dy == 0 && dz == 0 ? this : new BlockPos(func_177958_n() + dx, func_177956_o() + dy, func_177952_p() + dz);
    }

    /** offset by one in the direction */
    public BlockPos func_177972_a(Direction d) { return func_177982_a(d.func_82601_c(), d.func_96559_d(), d.func_82599_e()); }

    /** up */
    public BlockPos func_177984_a() { return func_177982_a(0, 1, 0); }
    /** up(n) */
    public BlockPos func_177981_b(int n) { return func_177982_a(0, n, 0); }
    /** down */
    public BlockPos func_177977_b() { return func_177982_a(0, -1, 0); }

    /** getAllInBoxMutable: every position in the inclusive box of the two corners (x fastest, then y, then z); never reused. */
    public static Iterable<BlockPos> func_218278_a(BlockPos a, BlockPos b) {
        int x0 = Math.min(a.func_177958_n(), b.func_177958_n()), x1 = Math.max(a.func_177958_n(), b.func_177958_n());
        int y0 = Math.min(a.func_177956_o(), b.func_177956_o()), y1 = Math.max(a.func_177956_o(), b.func_177956_o());
        int z0 = Math.min(a.func_177952_p(), b.func_177952_p()), z1 = Math.max(a.func_177952_p(), b.func_177952_p());
        return () -> new java.util.Iterator<BlockPos>() {
            int x = x0, y = y0, z = z0;

            public boolean hasNext() { return z <= z1; }

            public BlockPos next() {
                if (z > z1) throw new java.util.NoSuchElementException();
                // A new BlockPos is made for every step, unlike vanilla, which hands out one
                // mutable position that it changes on each call to next, so results here can be
                // kept.
                BlockPos p = new BlockPos(x, y, z);
                if (++x > x1) { x = x0; if (++y > y1) { y = y0; z++; } }
                return p;
            }
        };
    }

    /** getProximitySortedBoxPositionsIterator: positions within center +- (dx, dy, dz), nearest first by Manhattan distance. */
    public static Iterable<BlockPos> func_239583_a_(BlockPos center, int dx, int dy, int dz) {
        // The whole box is collected and sorted before anything is returned, while vanilla yields
        // the positions lazily.
        List<BlockPos> list = new ArrayList<>();
        for (BlockPos p : func_218278_a(center.func_177982_a(-dx, -dy, -dz), center.func_177982_a(dx, dy, dz))) list.add(p);
        list.sort(Comparator.comparingInt(p -> Math.abs(p.func_177958_n() - center.func_177958_n())
                + Math.abs(p.func_177956_o() - center.func_177956_o()) + Math.abs(p.func_177952_p() - center.func_177952_p())));
        return list;
    }
}
