/*
 * Edits blocks around one player according to the season passed in, and in autumn may also create
 * an item. tickPlayer is the entry point: it picks handlers by InternalSeason and runs some on
 * every call and others only when func_82737_E() is a multiple of 20 or 40. Each handler draws
 * random offsets from the shared RANDOM around the player's position and skips positions for which
 * func_175667_e is false. It then reads block states and replaces them through func_180501_a.
 * ModConfig.COMMON flags, SeasonalEventManager.isBloomActive and
 * SnowIceController.canFormSnowOrIce decide whether the winter, evaporation, bloom and freezing
 * steps run at all.
 */
package com.elvetia.visual;

import com.elvetia.config.ModConfig;
import com.elvetia.event.SeasonalEventManager;
import com.elvetia.season.InternalSeason;
import com.elvetia.season.SnowIceController;
import com.elvetia.util.SeasonalBlockUtils;

import java.util.Random;

import net.minecraft.block.BeehiveBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.LeavesBlock;
import net.minecraft.block.SnowBlock;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;

public class VisualManager {

    /**
     * A single generator shared by every handler and every player. All offsets and the one-in-N
     * rate limits below draw from it, so no per-player sequence or seed is kept.
     */
    private static final Random RANDOM = new Random();
    /**
     * Most handlers draw dx and dz as nextInt(RADIUS * 2) - RADIUS, which gives [-64, 63]. That is
     * a 128-block square one block longer on the negative side: nextInt returning 0 gives -64, and
     * returning 127 gives 63.
     */
    private static final int RADIUS = 64; // effect radius around player

    /**
     * WINTER work needs enableSnowAccumulation and a func_82737_E() that is a multiple of 20.
     * SPRING melt runs on every call, while its flower, leaf and bloom work waits for multiples of
     * 40. SUMMER melts on every call and evaporates on multiples of 40, and AUTUMN strips leaves
     * on multiples of 40. Any other season value does nothing.
     */
    public static void tickPlayer(ServerPlayerEntity player, ServerWorld world, InternalSeason season) {
        // Any value modulo 1 is 0, so with tickRate at 1 every call passes this gate. A larger
        // value would make the whole method run only on multiples of it.
        int tickRate = 1;
        if (world.func_82737_E() % tickRate != 0) {
            return;
        }

        switch (season) {
            case WINTER:
                if (ModConfig.COMMON.enableSnowAccumulation.get()) {
                    if (world.func_82737_E() % 20 == 0) {
                        // The three winter handlers each check func_72896_J and func_72911_I
                        // themselves, so this gate only limits how often they are tried.
                        handleGlobalSnowAccumulation(player, world);
                        handleGlobalIceFormation(player, world);
                        handleFrostOnSurfaces(player, world);
                    }
                }
                break;
            case SPRING:
                // A chancePerBlock of 1 turns off the per-iteration draw inside the melt handlers,
                // so all 60 snow samples and all 40 ice samples are tried on every spring call.
                handleSnowMelt(player, world, 1, 60);
                handleIceMelt(player, world, 1, 40);
                if (world.func_82737_E() % 40 == 0) {
                    scatterFlowers(player, world);
                    accelerateLeafGrowth(player, world);
                    // Bloom effects stack on top of the ordinary flower and leaf passes and share
                    // their every-40 cadence.
                    if (SeasonalEventManager.isBloomActive(world)) {
                        bloomBurst(player, world);
                        boostBeeHoney(player, world);
                    }
                }
                break;
            case SUMMER:
                // Summer uses more samples than spring (150 for snow, 80 for ice), so more
                // positions are cleared per call.
                handleSnowMelt(player, world, 1, 150);
                // Slow Ice Melt
                handleIceMelt(player, world, 1, 80);
                if (world.func_82737_E() % 40 == 0) {
                    if (ModConfig.COMMON.enableWaterEvaporation.get()) {
                        // Evaporate Puddles
                        handlePuddleEvaporation(player, world);
                    }
                }
                break;
            case AUTUMN:
                if (world.func_82737_E() % 40 == 0) {
                    stripLeaves(player, world);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Tries five random columns and uses the func_205770_a height with MOTION_BLOCKING_NO_LEAVES
     * for each, so the player's y never matters. A spot where func_196958_f holds gets the default
     * Blocks.field_150433_aE. A spot that already holds that block gains one layer. Either change
     * needs the block below to pass func_224755_d for its UP face.
     */
    private static void handleGlobalSnowAccumulation(ServerPlayerEntity player, ServerWorld world) {
        // Nothing here runs unless func_72896_J() is true, and the second loop additionally needs
        // func_72911_I().
        if (!world.func_72896_J())
            return;

        // Sample 5 random columns around the player
        BlockPos center = player.func_233580_cy_();
        for (int i = 0; i < 5; i++) {
            int dx = RANDOM.nextInt(RADIUS * 2) - RADIUS;
            int dz = RANDOM.nextInt(RADIUS * 2) - RADIUS;
            // Optimization: Don't process 128^3 cubes.
            // Select y coordinates to check via heightmap random lookup
            BlockPos samplePos = new BlockPos(center.func_177958_n() + dx, center.func_177956_o(),
                    center.func_177952_p() + dz);

            // Skips columns for which func_175667_e is false before any heightmap or state read
            // touches them.
            if (!world.func_175667_e(samplePos))
                continue;

            BlockPos surface = world.func_205770_a(net.minecraft.world.gen.Heightmap.Type.MOTION_BLOCKING_NO_LEAVES,
                    samplePos);

            // Check if valid spot for global snow
            if (SnowIceController.canFormSnowOrIce(world, surface)) {
                // Accumulate snow slowly
                if (world.func_226660_f_(surface)) {
                    BlockState state = world.func_180495_p(surface.func_177977_b());
                    if (state.func_224755_d(world, surface.func_177977_b(), net.minecraft.util.Direction.UP)) {
                        // Add a layer
                        BlockState current = world.func_180495_p(surface);
                        // Any other block in that spot is left alone, so the code only ever adds
                        // to empty spots or to existing layered blocks.
                        if (current.func_196958_f() || current.func_177230_c() == Blocks.field_150433_aE) {
                            if (current.func_177230_c() == Blocks.field_150433_aE) {
                                int layers = current.func_177229_b(SnowBlock.field_176315_a);
                                // This loop stops at 7: a 6-layer block becomes 7, and a 7-layer
                                // block stays as it is.
                                if (layers < 7) {
                                    world.func_180501_a(surface,
                                            current.func_206870_a(SnowBlock.field_176315_a, layers + 1), 2);
                                }
                            } else {
                                // Places the default state; a later hit on the same column then
                                // grows it by one layer.
                                world.func_180501_a(surface, Blocks.field_150433_aE.func_176223_P(), 2);
                            }
                        }
                    }
                }
            }
        }

        // Also accumulate snow during snowstorms
        if (world.func_72896_J() && world.func_72911_I()) {
            // Snowstorm logic - more aggressive accumulation
            for (int i = 0; i < 3; i++) {
                // Three extra samples, but this pass only raises existing Blocks.field_150433_aE
                // and never places new ones or checks the block below. It is the only path from 7
                // layers to 8.
                int dx = RANDOM.nextInt(RADIUS * 2) - RADIUS;
                int dz = RANDOM.nextInt(RADIUS * 2) - RADIUS;
                BlockPos samplePos = new BlockPos(center.func_177958_n() + dx, center.func_177956_o(),
                        center.func_177952_p() + dz);

                if (!world.func_175667_e(samplePos))
                    continue;

                BlockPos surface = world.func_205770_a(net.minecraft.world.gen.Heightmap.Type.MOTION_BLOCKING_NO_LEAVES,
                        samplePos);

                if (SnowIceController.canFormSnowOrIce(world, surface) && world.func_226660_f_(surface)) {
                    BlockState current = world.func_180495_p(surface);
                    if (current.func_177230_c() == Blocks.field_150433_aE) {
                        // For example, a 7-layer block becomes 8 here; at 8 the test fails and the
                        // block is left unchanged.
                        int layers = current.func_177229_b(SnowBlock.field_176315_a);
                        if (layers < 8) { // Allow accumulation beyond normal limit during snowstorm
                            world.func_180501_a(surface, current.func_206870_a(SnowBlock.field_176315_a, layers + 1), 2);
                        }
                    }
                }
            }
        }
    }

    /**
     * Samples three positions at the player's height plus dy in [-3, 2] rather than searching
     * whole columns, so only water near that height can freeze. A hit must be
     * Blocks.field_150355_j whose fluid state passes func_206889_d, with the block above passing
     * func_175623_d and func_226660_f_. It is then replaced by the default Blocks.field_150432_aD.
     */
    private static void handleGlobalIceFormation(ServerPlayerEntity player, ServerWorld world) {
        if (!world.func_72896_J())
            return;

        // Very slow logic for ice formation on water surfaces
        // Only runs occasionally
        BlockPos center = player.func_233580_cy_();
        for (int i = 0; i < 3; i++) {
            int dx = RANDOM.nextInt(RADIUS * 2) - RADIUS;
            int dz = RANDOM.nextInt(RADIUS * 2) - RADIUS;
            int dy = RANDOM.nextInt(6) - 3; // Sample slightly around player height

            BlockPos pos = center.func_177982_a(dx, dy, dz);
            if (!world.func_175667_e(pos))
                continue;

            // Check if this column is cold enough
            if (SnowIceController.canFormSnowOrIce(world, pos)) {
                // Find exposed still water surface
                BlockState state = world.func_180495_p(pos);
                if (state.func_177230_c() == Blocks.field_150355_j && world.func_175623_d(pos.func_177984_a())
                        && world.func_226660_f_(pos.func_177984_a()) && state.func_204520_s().func_206889_d()) {
                    // Check shallow condition
                    boolean isOcean = world.func_226691_t_(pos)
                            .func_201856_r() == net.minecraft.world.biome.Biome.Category.OCEAN;
                    // Only biomes whose category is OCEAN need the depth test. Water in any other
                    // category freezes at any depth once the earlier checks pass.
                    if (isOcean && !isShallowWaterColumn(world, pos, SHALLOW_FREEZE_MAX_DEPTH))
                        continue;

                    world.func_180501_a(pos, Blocks.field_150432_aD.func_176223_P(), 2);
                }
            }
        }
    }

    /**
     * Read by handleGlobalIceFormation; Java allows a static field to be declared after a method
     * body that reads it.
     */
    private static final int SHALLOW_FREEZE_MAX_DEPTH = 3;

    /**
     * Walks down from surfaceWaterPos one block per step, checking maxDepth + 1 blocks, and
     * returns true at the first one whose fluid is not in FluidTags.field_206959_a. With maxDepth
     * 3 it checks y-1 through y-4: tagged fluid at y-1 to y-3 with anything else at y-4 gives
     * true, while tagged fluid all the way down to y-4 gives false. The starting block itself is
     * never tested.
     */
    private static boolean isShallowWaterColumn(ServerWorld world, BlockPos surfaceWaterPos, int maxDepth) {
        // surfaceWaterPos should be the water block at the surface
        BlockPos cursor = surfaceWaterPos;
        for (int depth = 1; depth <= maxDepth + 1; depth++) {
            cursor = cursor.func_177977_b();
            BlockState below = world.func_180495_p(cursor);
            if (!below.func_204520_s().func_206884_a(FluidTags.field_206959_a)) {
                // Reached solid ground or air; within maxDepth counts as shallow
                return true;
            }
        }
        return false;
    }

    /**
     * Needs both func_72896_J() and func_72911_I(), and unlike the accumulation pass it never
     * consults SnowIceController. It places a default Blocks.field_150433_aE on top of
     * field_150348_b, field_150351_n or field_150347_e wherever func_226660_f_ and func_175623_d
     * hold, and never adds layers to existing blocks.
     */
    private static void handleFrostOnSurfaces(ServerPlayerEntity player, ServerWorld world) {
        if (!world.func_72896_J() || !world.func_72911_I())
            return;

        // Add frost to exposed surfaces during heavy snowstorms
        BlockPos center = player.func_233580_cy_();
        for (int i = 0; i < 2; i++) {
            int dx = RANDOM.nextInt(RADIUS * 2) - RADIUS;
            int dz = RANDOM.nextInt(RADIUS * 2) - RADIUS;

            BlockPos samplePos = new BlockPos(center.func_177958_n() + dx, center.func_177956_o(),
                    center.func_177952_p() + dz);

            if (!world.func_175667_e(samplePos))
                continue;

            BlockPos surface = world.func_205770_a(net.minecraft.world.gen.Heightmap.Type.MOTION_BLOCKING_NO_LEAVES,
                    samplePos);
            if (world.func_226660_f_(surface)) {
                // Add snow on stone, gravel and cobblestone surfaces (simulating frost)
                BlockState surfaceState = world.func_180495_p(surface.func_177977_b());
                if (surfaceState.func_177230_c() == Blocks.field_150348_b
                        || surfaceState.func_177230_c() == Blocks.field_150351_n
                        || surfaceState.func_177230_c() == Blocks.field_150347_e) {
                    if (world.func_175623_d(surface)) {
                        world.func_180501_a(surface, Blocks.field_150433_aE.func_176223_P(), 2);
                    }
                }
            }
        }
    }

    private static void handleAutumnColdPrep(ServerPlayerEntity player, ServerWorld world) {
        // Very rare ice formation and frost in cold spots
        BlockPos center = player.func_233580_cy_();

        // Only in cold enough columns
        int dx = RANDOM.nextInt(RADIUS * 2) - RADIUS;
        int dz = RANDOM.nextInt(RADIUS * 2) - RADIUS;
        BlockPos pos = new BlockPos(center.func_177958_n() + dx, 0, center.func_177952_p() + dz);

        if (!world.func_175667_e(pos))
            return;

        // Check if it's cold enough for autumn prep
        if (!SnowIceController.canFormSnowOrIce(world, pos))
            return;

        // Very rare chance (1 in 120)
        if (RANDOM.nextInt(120) == 0) {
            // Try water freezing
            BlockPos heightPos = world.func_205770_a(net.minecraft.world.gen.Heightmap.Type.MOTION_BLOCKING, pos);
            BlockPos waterPos = heightPos.func_177977_b();
            BlockState state = world.func_180495_p(waterPos);
            if (state.func_177230_c() == Blocks.field_150355_j && world.func_175623_d(waterPos.func_177984_a())
                    && world.func_226660_f_(waterPos.func_177984_a())) {
                world.func_180501_a(waterPos, Blocks.field_150432_aD.func_176223_P(), 2);
            }
        }

        // Occasional frost on exposed surfaces
        if (RANDOM.nextInt(120) == 0) {
            BlockPos surface = world.func_205770_a(net.minecraft.world.gen.Heightmap.Type.MOTION_BLOCKING_NO_LEAVES,
                    pos);
            if (world.func_175623_d(surface) && world.func_226660_f_(surface)) {
                BlockState belowState = world.func_180495_p(surface.func_177977_b());
                if (belowState.func_224755_d(world, surface.func_177977_b(), net.minecraft.util.Direction.UP)) {
                    world.func_180501_a(surface, Blocks.field_150433_aE.func_176223_P(), 2);
                }
            }
        }
    }

    /**
     * Each iteration samples a column, moves to its MOTION_BLOCKING_NO_LEAVES height and, if that
     * exact position holds Blocks.field_150433_aE of any layer count, replaces it with
     * Blocks.field_150350_a in one step. With chancePerBlock n above 1, each iteration runs with
     * probability 1/n, so 60 iterations at n = 3 try about 20 columns. An n of 1 or less skips the
     * draw entirely.
     */
    private static void handleSnowMelt(ServerPlayerEntity player, ServerWorld world, int chancePerBlock,
            int iterations) {
        BlockPos center = player.func_233580_cy_();
        for (int i = 0; i < iterations; i++) {
            if (chancePerBlock > 1 && RANDOM.nextInt(chancePerBlock) != 0)
                continue;

            int dx = RANDOM.nextInt(RADIUS * 2) - RADIUS;
            int dz = RANDOM.nextInt(RADIUS * 2) - RADIUS;
            BlockPos pos = center.func_177982_a(dx, 0, dz);

            if (!world.func_175667_e(pos))
                continue;
            // Only the heightmap position is read, so a matching block at any other height in the
            // column stays.
            pos = world.func_205770_a(net.minecraft.world.gen.Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, pos);

            BlockState state = world.func_180495_p(pos);
            if (state.func_177230_c() == Blocks.field_150433_aE) {
                // Spring/Summer melt: Snow -> Air
                world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 2);
            }
        }
    }

    /**
     * Samples the player's height plus dy in [-3, 2] instead of scanning whole columns. Either
     * Blocks.field_150432_aD or Blocks.field_185778_de at that exact position becomes the default
     * Blocks.field_150355_j. chancePerBlock works as it does in handleSnowMelt.
     */
    private static void handleIceMelt(ServerPlayerEntity player, ServerWorld world, int chancePerBlock,
            int iterations) {
        BlockPos center = player.func_233580_cy_();
        for (int i = 0; i < iterations; i++) {
            if (chancePerBlock > 1 && RANDOM.nextInt(chancePerBlock) != 0)
                continue;

            int dx = RANDOM.nextInt(RADIUS * 2) - RADIUS;
            int dz = RANDOM.nextInt(RADIUS * 2) - RADIUS;
            // Ice is at water level, which is roughly player Y +/- variance
            // Searching fully column is expensive, just try random Y near player
            int dy = RANDOM.nextInt(6) - 3;

            BlockPos pos = center.func_177982_a(dx, dy, dz);
            if (!world.func_175667_e(pos))
                continue;

            BlockState state = world.func_180495_p(pos);
            if (state.func_177230_c() == Blocks.field_150432_aD || state.func_177230_c() == Blocks.field_185778_de) {
                // Melt to water
                world.func_180501_a(pos, Blocks.field_150355_j.func_176223_P(), 2);
            }
        }
    }

    /**
     * Reached only on multiples of 40, and this extra one-in-40 draw means only about one in forty
     * of those calls samples a column at all.
     */
    private static void handlePuddleEvaporation(ServerPlayerEntity player, ServerWorld world) {
        // Evaporate puddles
        if (RANDOM.nextInt(40) != 0)
            return; // rate limit

        BlockPos center = player.func_233580_cy_();
        int dx = RANDOM.nextInt(RADIUS * 2) - RADIUS;
        int dz = RANDOM.nextInt(RADIUS * 2) - RADIUS;
        BlockPos pos = new BlockPos(center.func_177958_n() + dx, center.func_177956_o(), center.func_177952_p() + dz);

        if (!world.func_175667_e(pos))
            return;

        // Find surface water
        for (int dy = -2; dy <= 2; dy++) {
            BlockPos checkPos = pos.func_177982_a(0, dy, 0);
            BlockState state = world.func_180495_p(checkPos);
            if (state.func_177230_c() == Blocks.field_150355_j) {
                // Evaporate if no water neighbors (is a puddle) and clear
                boolean neighbors = false;
                // Only the four horizontal neighbours count. Matching blocks above or below do not
                // prevent removal, so the top of a deeper column can still be cleared.
                for (net.minecraft.util.Direction dir : net.minecraft.util.Direction.Plane.HORIZONTAL) {
                    if (world.func_180495_p(checkPos.func_177972_a(dir)).func_177230_c() == Blocks.field_150355_j) {
                        neighbors = true;
                        break;
                    }
                }
                if (!neighbors) {
                    // Evaporate if clear skies
                    if (!world.func_72896_J()) {
                        world.func_180501_a(checkPos, Blocks.field_150350_a.func_176223_P(), 2);
                    }
                }
                return; // Found our target column, done
            }
        }

    }

    /**
     * On one in 260 qualifying calls, tries a single column. The block below the
     * MOTION_BLOCKING_NO_LEAVES height must be Blocks.field_196658_i and the height position must
     * pass func_175623_d; then one of the six listed blocks is picked uniformly.
     */
    private static void scatterFlowers(ServerPlayerEntity player, ServerWorld world) {
        if (RANDOM.nextInt(260) != 0)
            return;
        BlockPos center = player.func_233580_cy_();
        int dx = RANDOM.nextInt(RADIUS * 2) - RADIUS;
        int dz = RANDOM.nextInt(RADIUS * 2) - RADIUS;
        BlockPos pos = new BlockPos(center.func_177958_n() + dx, center.func_177956_o(), center.func_177952_p() + dz);

        if (!world.func_175667_e(pos))
            return;
        BlockPos surface = world.func_205770_a(net.minecraft.world.gen.Heightmap.Type.MOTION_BLOCKING_NO_LEAVES, pos);

        BlockState ground = world.func_180495_p(surface.func_177977_b());
        if (ground.func_177230_c() == Blocks.field_196658_i && world.func_175623_d(surface)) {
            // Try to place flowers (limited list)
            Block[] flowers = {
                    Blocks.field_196606_bd,
                    Blocks.field_196605_bc,
                    Blocks.field_222387_by,
                    Blocks.field_196616_bl,
                    Blocks.field_196609_bf,
                    Blocks.field_196610_bg
            };
            world.func_180501_a(surface, flowers[RANDOM.nextInt(flowers.length)].func_176223_P(), 2);
        }
    }

    /**
     * On one in 120 calls, samples 24 columns inside the 16 by 16 square, aligned to multiples of
     * 16, that holds the player. (x >> 4) << 4 rounds down, so x = 37 gives 32 and x = -5 gives
     * -16. Unlike scatterFlowers, the heightmap is read before the func_175667_e check; each hit
     * then needs the same empty-spot and ground tests.
     */
    private static void bloomBurst(ServerPlayerEntity player, ServerWorld world) {
        if (RANDOM.nextInt(120) != 0)
            return;
        BlockPos center = player.func_233580_cy_();
        int minX = (center.func_177958_n() >> 4) << 4;
        int minZ = (center.func_177952_p() >> 4) << 4;

        for (int i = 0; i < 24; i++) {
            int dx = RANDOM.nextInt(16);
            int dz = RANDOM.nextInt(16);
            BlockPos pos = world.func_205770_a(net.minecraft.world.gen.Heightmap.Type.MOTION_BLOCKING_NO_LEAVES,
                    new BlockPos(minX + dx, 0, minZ + dz));
            if (!world.func_175667_e(pos))
                continue;
            if (!world.func_175623_d(pos))
                continue;
            BlockState ground = world.func_180495_p(pos.func_177977_b());
            if (ground.func_177230_c() != Blocks.field_196658_i)
                continue;

            Block[] flowers = {
                    Blocks.field_196606_bd,
                    Blocks.field_196605_bc,
                    Blocks.field_222387_by,
                    Blocks.field_196616_bl,
                    Blocks.field_196609_bf,
                    Blocks.field_196610_bg
            };
            world.func_180501_a(pos, flowers[RANDOM.nextInt(flowers.length)].func_176223_P(), 2);
        }
    }

    /**
     * On one in six calls, checks five spots with dx and dz in [-16, 15] and dy in [-2, 3]. Each
     * Blocks.field_226905_ma_ or Blocks.field_226906_mb_ found has its
     * BeehiveBlock.field_226873_c_ value raised by one and capped at 5, so 3 becomes 4 and 5 stays
     * 5.
     */
    private static void boostBeeHoney(ServerPlayerEntity player, ServerWorld world) {
        if (RANDOM.nextInt(6) != 0)
            return;
        BlockPos center = player.func_233580_cy_();
        for (int i = 0; i < 5; i++) {
            int dx = RANDOM.nextInt(32) - 16;
            int dz = RANDOM.nextInt(32) - 16;
            int dy = RANDOM.nextInt(6) - 2;
            BlockPos pos = center.func_177982_a(dx, dy, dz);
            if (!world.func_175667_e(pos))
                continue;

            BlockState state = world.func_180495_p(pos);
            if (state.func_177230_c() != Blocks.field_226905_ma_ && state.func_177230_c() != Blocks.field_226906_mb_)
                continue;
            int level = state.func_177229_b(BeehiveBlock.field_226873_c_);
            if (level < 5) {
                world.func_180501_a(pos, state.func_206870_a(BeehiveBlock.field_226873_c_, level + 1), 2);
            }
        }
    }

    /**
     * On one in 55 calls, checks one position with x and z offsets in [-10, 9] and a y offset in
     * [0, 7]. If SeasonalBlockUtils.isLog accepts it, the leaf chosen by leafForLog goes into the
     * first neighbour passing func_175623_d, in Direction.values() order, so at most one leaf is
     * placed per call.
     */
    private static void accelerateLeafGrowth(ServerPlayerEntity player, ServerWorld world) {
        if (RANDOM.nextInt(55) != 0)
            return;
        BlockPos center = player.func_233580_cy_();
        BlockPos pos = center.func_177982_a(RANDOM.nextInt(20) - 10, RANDOM.nextInt(8), RANDOM.nextInt(20) - 10);
        if (!world.func_175667_e(pos))
            return;
        BlockState state = world.func_180495_p(pos);
        if (!SeasonalBlockUtils.isLog(state))
            return;

        // Beside the log, as a tree's own leaves are, so they don't decay
        BlockState leaf = leafForLog(state).func_206870_a(LeavesBlock.field_208494_a, 1);

        for (net.minecraft.util.Direction d : net.minecraft.util.Direction.values()) {
            BlockPos around = pos.func_177972_a(d);
            if (world.func_175623_d(around)) {
                world.func_180501_a(around, leaf, 2);
                break;
            }
        }
    }

    /**
     * On one in 30 qualifying calls, checks one position two to nine blocks above the player
     * within the RADIUS square. A block that SeasonalBlockUtils.isLeaf accepts is replaced using
     * flag 3, whereas every other write here passes 2.
     */
    private static void stripLeaves(ServerPlayerEntity player, ServerWorld world) {
        if (RANDOM.nextInt(30) != 0)
            return;

        BlockPos center = player.func_233580_cy_();
        int dx = RANDOM.nextInt(RADIUS * 2) - RADIUS;
        int dz = RANDOM.nextInt(RADIUS * 2) - RADIUS;

        int dy = RANDOM.nextInt(8) + 2; // player height +2 to +9
        BlockPos pos = center.func_177982_a(dx, dy, dz);

        if (!world.func_175667_e(pos))
            return;
        BlockState state = world.func_180495_p(pos);

        if (SeasonalBlockUtils.isLeaf(state)) {
            // Break the leaf block, sometimes dropping a sapling
            world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
            // One in four removed blocks also creates an ItemEntity at the block's horizontal
            // centre and lower y, holding the block saplingForLeaf pairs with it, and hands it to
            // func_217376_c.
            if (RANDOM.nextInt(4) == 0) {
                world.func_217376_c(new ItemEntity(world, pos.func_177958_n() + 0.5, pos.func_177956_o(),
                        pos.func_177952_p() + 0.5, new ItemStack(saplingForLeaf(state.func_177230_c()))));
            }
        }
    }

    /**
     * Maps five specific log blocks to the default state of their paired leaf. Any other block
     * that isLog accepts falls back to Blocks.field_196642_W.
     */
    private static BlockState leafForLog(BlockState logState) {
        Block block = logState.func_177230_c();
        if (block == Blocks.field_196619_M)
            return Blocks.field_196647_Y.func_176223_P();
        if (block == Blocks.field_196618_L)
            return Blocks.field_196645_X.func_176223_P();
        if (block == Blocks.field_196620_N)
            return Blocks.field_196648_Z.func_176223_P();
        if (block == Blocks.field_196621_O)
            return Blocks.field_196572_aa.func_176223_P();
        if (block == Blocks.field_196623_P)
            return Blocks.field_196574_ab.func_176223_P();
        return Blocks.field_196642_W.func_176223_P();
    }

    /**
     * The reverse pairing used when stripping. Any leaf not among the five listed, including
     * field_196642_W, yields Blocks.field_196674_t.
     */
    private static Block saplingForLeaf(Block leaf) {
        if (leaf == Blocks.field_196647_Y)
            return Blocks.field_196676_v;
        if (leaf == Blocks.field_196645_X)
            return Blocks.field_196675_u;
        if (leaf == Blocks.field_196648_Z)
            return Blocks.field_196678_w;
        if (leaf == Blocks.field_196572_aa)
            return Blocks.field_196679_x;
        if (leaf == Blocks.field_196574_ab)
            return Blocks.field_196680_y;
        return Blocks.field_196674_t;
    }

}
