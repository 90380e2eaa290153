// Stand-in for Minecraft 1.16.5's net.minecraft.world.chunk.Chunk (plain working subset for the ElveTia mod).
package net.minecraft.world.chunk;

import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.World;

/** A 16x256x16 column of a world; its blocks live in the world's block map. */
public class Chunk {
    private final World world;
    private final ChunkPos pos;

    public Chunk(World world, ChunkPos pos) {
        this.world = world;
        this.pos = pos;
    }

    /** getPos */
    public ChunkPos func_76632_l() { return pos; }

    /** getWorld */
    public World func_177412_p() { return world; }
}
