/*
 * Adds season-dependent side effects to crop growth and block breaking on the server. After a crop
 * grows, spring may place flowers on air above grass near it, with extra attempts during a bloom,
 * and autumn may place one block beside it. In autumn, breaking two leaf types can drop an extra
 * item, and breaking fully grown crops can drop a bonus stack. All rolls use one shared static
 * Random rather than the world's generator.
 */
package com.elvetia.event;

import com.elvetia.season.SeasonManager;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.CropsBlock;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Seasonal flower spawning, autumn ground cover and crop drops.
 */
public class PlantGrowthHandler {

    /**
     * Shared by all worlds; its rolls are independent of each world's own random generator.
     */
    private static final Random RANDOM = new Random();

    @SubscribeEvent
    public void onSaplingGrow(BlockEvent.EntityPlaceEvent event) {
        World world = (World) event.getWorld();
        if (world.func_201670_d()) return;
    }

    @SubscribeEvent
    public void onBlockRandomTick(BlockEvent.CropGrowEvent.Post event) {
        // Only this handler has a config switch; the break-time drops stay active when it is off.
        if (!com.elvetia.config.ModConfig.COMMON.enablePlantGrowthChanges.get()) return;
        // This fires after crop growth - used for seasonal placement around the crop
        World world = (World) event.getWorld();
        if (world.func_201670_d()) return;

        com.elvetia.season.InternalSeason season = SeasonManager.getCurrentSeason(world);
        BlockPos pos = event.getPos();
        BlockState state = event.getState();

        // Spring: random flower on nearby grass
        if (season == com.elvetia.season.InternalSeason.SPRING && RANDOM.nextInt(6) == 0) {
            // nextInt(5) - 2 gives offsets from -2 to 2, a 5 by 5 square at the crop's height; the
            // centre is the crop itself, which is not air and is skipped.
            BlockPos nearby = pos.func_177982_a(
                RANDOM.nextInt(5) - 2, 0, RANDOM.nextInt(5) - 2);
            if (world.func_180495_p(nearby).func_196958_f()
                && world.func_180495_p(nearby.func_177977_b()).func_177230_c() == Blocks.field_196658_i) {
                Block[] flowers = { Blocks.field_196606_bd, Blocks.field_196605_bc,
                    Blocks.field_196616_bl, Blocks.field_222387_by, Blocks.field_196609_bf };
                // Flag 2 sends the change to clients without notifying neighbours; each of the
                // five flowers is equally likely.
                world.func_180501_a(nearby, flowers[RANDOM.nextInt(flowers.length)].func_176223_P(), 2);
            }
        }

        // Spring bloom event: extra flower spawning
        if (season == com.elvetia.season.InternalSeason.SPRING) {
            // This is independent of the 1 in 6 roll above, so one growth event can place both a
            // normal flower and bloom flowers.
            if (world instanceof ServerWorld
                && SeasonalEventManager.isBloomActive((ServerWorld) world)) {
                if (RANDOM.nextInt(3) == 0) {
                    // Each of three attempts picks a new spot in a 9 by 9 square (-4 to 4). A spot
                    // that is filled or not above grass is dropped, not retried, so 0 to 3 flowers
                    // result.
                    for (int i = 0; i < 3; i++) {
                        BlockPos nearby = pos.func_177982_a(
                            RANDOM.nextInt(9) - 4, 0, RANDOM.nextInt(9) - 4);
                        if (world.func_180495_p(nearby).func_196958_f()
                            && world.func_180495_p(nearby.func_177977_b()).func_177230_c() == Blocks.field_196658_i) {
                            Block[] flowers = { Blocks.field_196606_bd, Blocks.field_196605_bc,
                                Blocks.field_196616_bl, Blocks.field_222387_by, Blocks.field_196609_bf,
                                Blocks.field_196610_bg };
                            world.func_180501_a(nearby, flowers[RANDOM.nextInt(flowers.length)].func_176223_P(), 2);
                        }
                    }
                }
            }
        }

        // Autumn: occasional ground cover next to the crop
        if (season == com.elvetia.season.InternalSeason.AUTUMN) {
            if (RANDOM.nextInt(10) == 0) {
                // Offsets -1 to 1 cover the eight neighbours and the crop itself, and at most one
                // block is placed per growth event.
                BlockPos nearby = pos.func_177982_a(RANDOM.nextInt(3) - 1, 0, RANDOM.nextInt(3) - 1);
                if (world.func_180495_p(nearby).func_196958_f()
                    && world.func_180495_p(nearby.func_177977_b()).func_185904_a().func_76220_a()) {
                    world.func_180501_a(nearby, Blocks.field_196555_aI.func_176223_P(), 2);
                }
            }
        }
    }

    @SubscribeEvent
    public void onBlockBreak(BlockEvent.BreakEvent event) {
        World world = (World) event.getWorld();
        if (world.func_201670_d()) return;

        com.elvetia.season.InternalSeason season = SeasonManager.getCurrentSeason(world);
        BlockState state = event.getState();
        BlockPos pos = event.getPos();

        // Autumn apple drops from leaves
        if (season == com.elvetia.season.InternalSeason.AUTUMN) {
            // The extra item spawns at the block's centre, 0.3 above its base. The event is not
            // cancelled, so this comes on top of the block's normal drops.
            if (dropsApples(state) && RANDOM.nextInt(4) == 0) {
                world.func_217376_c(new ItemEntity(world,
                    pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.3, pos.func_177952_p() + 0.5,
                    new ItemStack(Items.field_151034_e, 1)));
            }
        }

        // Crop drop boost during autumn
        if (state.func_177230_c() instanceof CropsBlock) {
            CropsBlock crop = (CropsBlock) state.func_177230_c();
            // Unripe crops are skipped, so breaking young crops never gives a bonus.
            if (crop.func_185525_y(state)) { // fully grown
                if (season == com.elvetia.season.InternalSeason.AUTUMN) {
                    int bonusCount = 1;
                    if (world instanceof ServerWorld
                        && SeasonalEventManager.isHarvestFestivalActive((ServerWorld) world)) {
                        bonusCount = 2; // Harvest Festival: doubled bonus
                    }
                    ItemStack bonusDrop = getPrimaryCropDrop(state.func_177230_c());
                    // Crops that getPrimaryCropDrop does not cover return the empty stack and get
                    // no bonus. This check also keeps setCount off that shared empty stack.
                    if (!bonusDrop.func_190926_b()) {
                        bonusDrop.func_190920_e(bonusCount);
                        world.func_217376_c(new ItemEntity(world,
                            pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.2, pos.func_177952_p() + 0.5,
                            bonusDrop));
                    }
                }
            }
        }
    }

    /**
     * Returns a new one-item stack per call, so the caller may resize it; any other block gets
     * ItemStack's shared empty constant.
     */
    private ItemStack getPrimaryCropDrop(Block block) {
        if (block == Blocks.field_150464_aj) return new ItemStack(Items.field_151015_O, 1); // wheat
        if (block == Blocks.field_150459_bM) return new ItemStack(Items.field_151172_bF, 1); // carrots
        if (block == Blocks.field_150469_bN) return new ItemStack(Items.field_151174_bG, 1); // potatoes
        if (block == Blocks.field_185773_cZ) return new ItemStack(Items.field_185164_cV, 1); // beetroots
        return ItemStack.field_190927_a;
    }

    private boolean dropsApples(BlockState state) {
        // Check if this block is one of the apple-dropping leaves
        Block block = state.func_177230_c();
        // Only these two leaf blocks qualify; other leaves give no autumn extra.
        return block == Blocks.field_196642_W || block == Blocks.field_196574_ab;
    }
}
