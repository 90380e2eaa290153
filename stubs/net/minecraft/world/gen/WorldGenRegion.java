// Stand-in for Minecraft 1.16.5's net.minecraft.world.gen.WorldGenRegion (plain working subset for the ElveTia mod).
package net.minecraft.world.gen;

import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.LightType;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.server.ServerWorld;

/** The view world generation writes through; here it reads and writes the server world it belongs to. */
public class WorldGenRegion implements IServerWorld {
    /**
     * Calls go straight to the server world without bounds, while vanilla's region reaches only
     * the chunks around the one being generated.
     */
    private final ServerWorld world;

    public WorldGenRegion(ServerWorld world) { this.world = world; }

    @Override
    public ServerWorld func_201672_e() { return world; }

    @Override
    public BlockState func_180495_p(BlockPos pos) { return world.func_180495_p(pos); }

    @Override
    public Biome func_226691_t_(BlockPos pos) { return world.func_226691_t_(pos); }

    @Override
    public boolean func_201670_d() { return false; }

    @Override
    public int func_226658_a_(LightType type, BlockPos pos) { return world.func_226658_a_(type, pos); }

    @Override
    public boolean func_175667_e(BlockPos pos) { return world.func_175667_e(pos); }

    @Override
    public boolean func_180501_a(BlockPos pos, BlockState state, int flags) { return world.func_180501_a(pos, state, flags); }

    @Override
    public boolean func_217377_a(BlockPos pos, boolean isMoving) { return world.func_217377_a(pos, isMoving); }

    @Override
    public boolean func_217376_c(Entity entity) { return world.func_217376_c(entity); }
}
