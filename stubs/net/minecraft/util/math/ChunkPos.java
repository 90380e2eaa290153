// Stand-in for Minecraft 1.16.5's net.minecraft.util.math.ChunkPos (plain working subset for the ElveTia mod).
package net.minecraft.util.math;

public class ChunkPos {
    public final int x, z;

    public ChunkPos(int x, int z) { this.x = x; this.z = z; }

    public ChunkPos(BlockPos pos) { this(pos.func_177958_n() >> 4, pos.func_177952_p() >> 4); }

    /** getXStart */
    public int func_180334_c() { return x << 4; }
    /** getZStart */
    public int func_180333_d() { return z << 4; }

    public long asLong() { return asLong(x, z); }

    public static long asLong(int x, int z) { return (x & 0xffffffffL) | ((z & 0xffffffffL) << 32); }

    public static ChunkPos fromLong(long key) { return new ChunkPos((int) key, (int) (key >> 32)); }

    @Override
    public boolean equals(Object o) { return o instanceof ChunkPos c && c.x == x && c.z == z; }

    /**
     * The hash here is that of the packed asLong value, unlike Minecraft's ChunkPos, which mixes x
     * and z with its own formula.
     */
    @Override
    public int hashCode() { return Long.hashCode(asLong()); }

    @Override
    public String toString() { return "[" + x + ", " + z + "]"; }
}
