/*
 * Changes fire by season on the server side, with all of it gated by the
 * enableSeasonalFireBehavior config flag. A placed Blocks.field_150480_ab may be removed at once
 * in winter or spring. In summer or autumn, breaking certain blocks with that block already nearby
 * can place another one at a random neighbouring spot. During summer, the world tick also tries
 * now and then to start one on a surface near a player. Every placement or removal goes through
 * func_180501_a with flag 3, and every roll uses the world's field_73012_v generator.
 */
package com.elvetia.event;

import com.elvetia.season.InternalSeason;
import com.elvetia.season.SeasonManager;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Seasonal fire event handling with 1.16 forge events.
 */
public class FireEventHandler {

    /**
     * Removes placed fire on snow or ice in winter, and under open sky while raining in spring.
     */
    @SubscribeEvent
    public void onBlockPlace(BlockEvent.EntityPlaceEvent event) {
        if (!com.elvetia.config.ModConfig.COMMON.enableSeasonalFireBehavior.get()) return;
        World world = (World) event.getWorld();
        if (world.func_201670_d()) return;
        // Only placements of Blocks.field_150480_ab go further; any other placed block is ignored.
        if (event.getPlacedBlock().func_177230_c() != Blocks.field_150480_ab) return;

        InternalSeason season = SeasonManager.getCurrentSeason(world);
        BlockPos pos = event.getPos();

        // In winter the block under the placed one is checked against four block types; on a
        // match, the placed block is replaced by the default state of Blocks.field_150350_a.
        if (season == InternalSeason.WINTER) {
            BlockState below = world.func_180495_p(pos.func_177977_b());
            if (below.func_177230_c() == Blocks.field_150433_aE || below.func_177230_c() == Blocks.field_196604_cC ||
                below.func_177230_c() == Blocks.field_150432_aD || below.func_177230_c() == Blocks.field_150403_cj) {
                world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
            }
        }

        // In spring the placement is undone only when func_72896_J() and func_226660_f_ at the
        // position are both true.
        if (season == InternalSeason.SPRING) {
            if (world.func_72896_J() && world.func_226660_f_(pos)) {
                world.func_180501_a(pos, Blocks.field_150350_a.func_176223_P(), 3);
            }
        }
    }

    /**
     * Summer wildfire: breaking grass near fire may spread it.
     */
    @SubscribeEvent
    public void onBlockBreak(BlockEvent.BreakEvent event) {
        if (!com.elvetia.config.ModConfig.COMMON.enableSeasonalFireBehavior.get()) return;
        World world = (World) event.getWorld();
        if (world.func_201670_d()) return;

        // The summer branch and the autumn branch below are separate tests that each run on their
        // own; the summer one also needs func_72896_J() to be false.
        if (SeasonManager.isSummer(world) && !world.func_72896_J()) {
            BlockState state = event.getState();
            if (state.func_177230_c() == Blocks.field_150349_c || state.func_177230_c() == Blocks.field_196804_gh) {
                BlockPos pos = event.getPos();
                // Check for fire nearby
                boolean fireNearby = false;
                // The loop stops at the first position from func_239583_a_(pos, 3, 1, 3) that
                // holds Blocks.field_150480_ab, so one match is enough.
                for (BlockPos neighbor : BlockPos.func_239583_a_(pos, 3, 1, 3)) {
                    if (world.func_180495_p(neighbor).func_177230_c() == Blocks.field_150480_ab) {
                        fireNearby = true;
                        break;
                    }
                }
                // With such a block nearby the chance is 1 in 12. The target is offset from pos by
                // nextInt(3) - 1 on x and z, so each offset is -1, 0 or 1, which gives 9 equally
                // likely spots at the same y, the broken position among them.
                if (fireNearby && world.field_73012_v.nextInt(12) == 0) {
                    BlockPos spawnPos = pos.func_177982_a(world.field_73012_v.nextInt(3) - 1, 0, world.field_73012_v.nextInt(3) - 1);
                    // The new block is set only when func_175623_d holds at the target and the
                    // material below reports func_76220_a(); otherwise the roll passes with no
                    // effect.
                    if (world.func_175623_d(spawnPos)
                            && world.func_180495_p(spawnPos.func_177977_b()).func_185904_a().func_76220_a()) {
                        world.func_180501_a(spawnPos, Blocks.field_150480_ab.func_176223_P(), 3);
                    }
                }
            }
        }

        // Autumn fire risk
        if (SeasonManager.isAutumn(world)) {
            BlockState state = event.getState();
            // Autumn checks four other block types, uses the smaller func_239583_a_(pos, 2, 1, 2)
            // range and a better 1 in 8 chance. Unlike summer, it needs neither func_72896_J() to
            // be false nor a check on the block below the target.
            if (state.func_177230_c() == Blocks.field_196642_W || state.func_177230_c() == Blocks.field_196647_Y
                    || state.func_177230_c() == Blocks.field_196645_X || state.func_177230_c() == Blocks.field_196648_Z) {
                BlockPos pos = event.getPos();
                boolean fireNearby = false;
                for (BlockPos neighbor : BlockPos.func_239583_a_(pos, 2, 1, 2)) {
                    if (world.func_180495_p(neighbor).func_177230_c() == Blocks.field_150480_ab) {
                        fireNearby = true;
                        break;
                    }
                }
                if (fireNearby && world.field_73012_v.nextInt(8) == 0) {
                    BlockPos spawnPos = pos.func_177982_a(world.field_73012_v.nextInt(3) - 1, 0, world.field_73012_v.nextInt(3) - 1);
                    if (world.func_175623_d(spawnPos)) {
                        world.func_180501_a(spawnPos, Blocks.field_150480_ab.func_176223_P(), 3);
                    }
                }
            }
        }
    }

    /**
     * Summer wildfire: every 200 ticks may ignite a forest or plains surface near a player.
     */
    @SubscribeEvent
    public void onWorldTick(net.minecraftforge.event.TickEvent.WorldTickEvent event) {
        if (!com.elvetia.config.ModConfig.COMMON.enableSeasonalFireBehavior.get()) return;
        if (event.phase != net.minecraftforge.event.TickEvent.Phase.END) return;
        if (!(event.world instanceof ServerWorld)) return;
        ServerWorld world = (ServerWorld) event.world;
        if (!SeasonManager.isSummer(world)) return;
        if (world.func_72896_J()) return;
        // The rest runs only at the END phase, for a ServerWorld in summer with func_72896_J()
        // false, and only on ticks where func_82737_E() is a multiple of 200.
        if (world.func_82737_E() % 200 != 0) return;

        boolean heatwave = SeasonalEventManager.isHeatwaveActive(world);
        // Increase wildfire frequency during heatwave
        int chance = heatwave ? 7 : 15;
        // One roll gates the whole pass: 1 in 7 during a heatwave, otherwise 1 in 15, so about 14%
        // or about 7% of qualifying ticks go on.
        if (world.field_73012_v.nextInt(chance) != 0) return;

        // Players are tried in the order func_217369_A() returns them, each with one random
        // target. The first success breaks the loop, so a pass sets at most one block.
        for (ServerPlayerEntity player : world.func_217369_A()) {
            BlockPos playerPos = player.func_233580_cy_();
            // nextInt(48) - 24 gives offsets from -24 to 23 on both x and z.
            BlockPos targetPos = playerPos.func_177982_a(
                world.field_73012_v.nextInt(48) - 24, 0, world.field_73012_v.nextInt(48) - 24
            );
            // A target failing func_175667_e is skipped and the next player is tried.
            if (!world.func_175667_e(targetPos)) continue;
            // Only x and z of the target are kept; y comes from the MOTION_BLOCKING_NO_LEAVES
            // heightmap, so the player's own height plays no part.
            BlockPos surface = world.func_205770_a(
                net.minecraft.world.gen.Heightmap.Type.MOTION_BLOCKING_NO_LEAVES,
                new BlockPos(targetPos.func_177958_n(), 0, targetPos.func_177952_p())
            );
            Biome biome = world.func_226691_t_(surface);
            Biome.Category cat = biome.func_201856_r();
            if (cat == Biome.Category.FOREST || cat == Biome.Category.PLAINS) {
                if (world.func_175623_d(surface)
                        && world.func_180495_p(surface.func_177977_b()).func_185904_a().func_76220_a()) {
                    world.func_180501_a(surface, Blocks.field_150480_ab.func_176223_P(), 3);
                    break;
                }
            }
        }
    }
}
