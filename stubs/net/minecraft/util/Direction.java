// Stand-in for Minecraft 1.16.5's net.minecraft.util.Direction (plain working subset for the ElveTia mod).
package net.minecraft.util;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;

public enum Direction {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    /** Horizontal directions by horizontal index, as vanilla numbers them (yaw 0 = south). */
    private static final Direction[] BY_HORIZONTAL_INDEX = {SOUTH, WEST, NORTH, EAST};

    private final int dx, dy, dz;

    Direction(int dx, int dy, int dz) { this.dx = dx; this.dy = dy; this.dz = dz; }

    /** getXOffset */
    public int func_82601_c() { return dx; }
    /** getYOffset */
    public int func_96559_d() { return dy; }
    /** getZOffset */
    public int func_82599_e() { return dz; }

    /** getOpposite */
    public Direction func_176734_d() {
        return switch (this) {
            case DOWN -> UP; case UP -> DOWN; case NORTH -> SOUTH; case SOUTH -> NORTH; case WEST -> EAST; case EAST -> WEST;
        };
    }

    public Axis getAxis() { return dx != 0 ? Axis.X : dy != 0 ? Axis.Y : Axis.Z; }

    /** fromAngle: the horizontal direction a yaw (degrees) looks towards. */
    public static Direction func_176733_a(double yaw) {
        return BY_HORIZONTAL_INDEX[(int) Math.floor(yaw / 90.0D + 0.5D) & 3];
    }

    @Override
    public String toString() { return name().toLowerCase(Locale.ROOT); }

    public enum Axis {
        X, Y, Z;

        public double choose(double x, double y, double z) { return this == X ? x : this == Y ? y : z; }

        @Override
        public String toString() { return name().toLowerCase(Locale.ROOT); }
    }

    public enum Plane implements Iterable<Direction> {
        HORIZONTAL(NORTH, EAST, SOUTH, WEST), VERTICAL(UP, DOWN);

        private final Direction[] facings;

        Plane(Direction... facings) { this.facings = facings; }

        @Override
        public Iterator<Direction> iterator() { return Arrays.asList(facings).iterator(); }
    }
}
