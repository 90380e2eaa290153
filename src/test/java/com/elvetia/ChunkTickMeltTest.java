/*
 * Places snow on grass, ice and frosted ice far from the player and runs four chunk ticks of their
 * chunk directly. The blocks' states are then compared as one string. Nothing melts before the
 * world's first 41 ticks. After that, every season but winter turns the snow to air and both ices
 * to still water.
 */
package com.elvetia;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import net.minecraft.block.BlockState;
import net.minecraft.server.integrated.IntegratedServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.world.chunk.Chunk;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Job 10: the chunk-tick mixin melts surface snow and ice outside winter, once the world is ready. */
class ChunkTickMeltTest {
    // far from the player, out of VisualManager's reach
    static final BlockPos SNOW = new BlockPos(200, 64, 200), ICE = new BlockPos(201, 63, 200), FROSTED = new BlockPos(202, 63, 200);
    /**
     * States in the order SNOW, ICE, FROSTED, joined by single spaces as afterChunkTicks returns
     * them.
     */
    static final String KEPT = "minecraft:snow[layers=2] minecraft:ice minecraft:frosted_ice";
    static final String MELTED = "minecraft:air minecraft:water[level=0] minecraft:water[level=0]";
    IntegratedServer game;

    /** Snow on grass, ice and frosted ice at the surface, then four chunk ticks of their chunk. */
    private String afterChunkTicks() {
        game.world.func_180501_a(SNOW.func_177977_b(), BlockState.parse("minecraft:grass_block"), 3);
        game.world.func_180501_a(SNOW, BlockState.parse("minecraft:snow[layers=2]"), 3);
        game.world.func_180501_a(ICE, BlockState.parse("minecraft:ice"), 3);
        game.world.func_180501_a(FROSTED, BlockState.parse("minecraft:frosted_ice"), 3);
        // The chunk is found among the loaded chunks; get() throws if the chunk holding SNOW is
        // not loaded.
        Chunk chunk = game.world.getLoadedChunks().stream().filter(c -> c.func_76632_l().equals(new ChunkPos(SNOW))).findFirst().get();
        // Blocks are re-placed on every call, so each season starts from unmelted snow and ice.
        for (int i = 0; i < 4; i++) game.world.func_217441_a(chunk, 0);
        return Stream.of(SNOW, ICE, FROSTED).map(p -> game.world.func_180495_p(p).toString()).collect(Collectors.joining(" "));
    }

    @Test
    void chunkTicksMeltSurfaceSnowAndIceOutsideWinter(@TempDir Path dir) throws Exception {
        game = IntegratedServer.start(dir, 4, "survival", Set.of());
        assertEquals(KEPT, afterChunkTicks(), "world not ready yet");
        for (int i = 0; i < 41; i++) game.tick();
        for (String season : new String[] {"winter", "spring", "summer", "autumn"}) {
            // A successful command returns 1.
            assertEquals(1, game.command("/dseason set " + season));
            assertEquals(season.equals("winter") ? KEPT : MELTED, afterChunkTicks(), season);
        }
    }
}
