/*
 * Hooks the start of the server world's per-chunk tick to melt surface snow and ice in the
 * overworld. Once seasons are ready, a counter allows only every fourth call through, and
 * SnowIceController then decides whether melting applies at all. Each allowed call scans all 256
 * columns of the chunk in a small band around the heightmap surface, removing snow and replacing
 * ice blocks with water.
 */
package com.elvetia.mixin;

import com.elvetia.season.SeasonManager;
import com.elvetia.season.SnowIceController;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.gen.Heightmap;
import net.minecraft.world.server.ServerWorld;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ServerWorld.class)
public abstract class MixinServerWorldChunkTick {
    // simple per-world throttle counter for melting
    private int elvetia$meltThrottleCounter = 0;

    /**
     * Runs before the method body on every chunk tick, so the early returns below keep the common
     * case cheap.
     */
    @Inject(method = "func_217441_a", at = @At("HEAD"), remap = false)
    private void elvetia$onTickChunk(Chunk chunk, int randomTickSpeed, CallbackInfo ci) {
        ServerWorld self = (ServerWorld)(Object)this;
        if (!self.func_234923_W_().equals(World.field_234918_g_)) return; // overworld only
        if (!SeasonManager.isWorldReady()) return;

        // Pre-increment then mask: counts 4, 8, 12 pass. On overflow the count moves from a value
        // ≡ 3 mod 4 to one ≡ 0, so the cadence holds.
        if (((++elvetia$meltThrottleCounter) & 0x3) != 0) return; // run every 4th chunk tick

        if (!SnowIceController.shouldMeltSnowOrIce(self)) return;

        ChunkPos cpos = chunk.func_76632_l();
        // Block coordinates of the chunk's minimum corner; adding 0 to 15 covers every column.
        int startX = cpos.func_180334_c();
        int startZ = cpos.func_180333_d();

        for (int dx = 0; dx < 16; dx++) {
            for (int dz = 0; dz < 16; dz++) {
                int x = startX + dx;
                int z = startZ + dz;
                // Scans from one below to three above this height, clamped to 0 to 255; at height
                // 0 that is layers 0 through 3.
                int y = self.func_201676_a(Heightmap.Type.MOTION_BLOCKING, x, z);

                // check a few blocks around the surface height
                for (int yy = Math.max(0, y - 1); yy <= Math.min(255, y + 3); yy++) {
                    BlockPos pos = new BlockPos(x, yy, z);
                    BlockState state = self.func_180495_p(pos);

                    if (state.func_203425_a(Blocks.field_150433_aE)) {
                        // destroy snow
                        self.func_217377_a(pos, false);
                    } else if (state.func_203425_a(Blocks.field_150432_aD) || state.func_203425_a(Blocks.field_185778_de)) {
                        // ice -> water
                        self.func_175656_a(pos, Blocks.field_150355_j.func_176223_P());
                    }
                }
            }
        }
    }
}
