// Stand-in for Minecraft 1.16.5's net.minecraft.world.IWorldReader (plain working subset for the ElveTia mod).
package net.minecraft.world;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.Heightmap;

/** Read access to a world: blocks, biomes, light, heightmaps found by scanning a column (y 0..255). */
public interface IWorldReader extends IBlockReader {
    /** getBiome */
    Biome func_226691_t_(BlockPos pos);

    /** isRemote */
    boolean func_201670_d();

    /** getLightFor: raw light of the type at pos (0..15). */
    int func_226658_a_(LightType type, BlockPos pos);

    /** isBlockLoaded: whether the chunk holding pos is loaded. */
    boolean func_175667_e(BlockPos pos);

    /** isAirBlock */
    default boolean func_175623_d(BlockPos pos) { return func_180495_p(pos).func_196958_f(); }

    /** getHeight: one above the highest block of the column that the heightmap type counts; 0 if none. */
    default int func_201676_a(Heightmap.Type type, int x, int z) {
        for (int y = 255; y >= 0; y--)
            if (type.func_222684_d().test(func_180495_p(new BlockPos(x, y, z)))) return y + 1;
        return 0;
    }

    /** getHeight: pos with y replaced by the column's height. */
    default BlockPos func_205770_a(Heightmap.Type type, BlockPos pos) {
        return new BlockPos(pos.func_177958_n(), func_201676_a(type, pos.func_177958_n(), pos.func_177952_p()), pos.func_177952_p());
    }

    /** canSeeSky: nothing but air above pos. */
    default boolean func_226660_f_(BlockPos pos) {
        for (int y = Math.max(pos.func_177956_o() + 1, 0); y <= 255; y++)
            if (!func_180495_p(new BlockPos(pos.func_177958_n(), y, pos.func_177952_p())).func_196958_f()) return false;
        return true;
    }
}
