// Stand-in for Minecraft 1.16.5's net.minecraft.util.math.BlockRayTraceResult (plain working subset for the ElveTia mod).
package net.minecraft.util.math;

import net.minecraft.util.Direction;
import net.minecraft.util.math.vector.Vector3d;

/** Where a player's look hit a block: the point, the face and the block. */
public class BlockRayTraceResult {
    private final Vector3d hitVec;
    private final Direction face;
    private final BlockPos pos;
    private final boolean inside;

    public BlockRayTraceResult(Vector3d hitVec, Direction face, BlockPos pos, boolean inside) {
        this.hitVec = hitVec;
        this.face = face;
        this.pos = pos;
        this.inside = inside;
    }

    /** getHitVec */
    public Vector3d func_216347_e() { return hitVec; }
    /** getPos */
    public BlockPos func_216350_a() { return pos; }
    /** getFace */
    public Direction func_216354_b() { return face; }
}
