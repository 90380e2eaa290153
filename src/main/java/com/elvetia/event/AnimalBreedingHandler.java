/*
 * Adds seasonal twists to breeding. When a baby spawns, spring and autumn may roll for extra
 * offspring. When a player right-clicks an animal, winter may set the animal's age value, and in
 * spring one entity type enters love mode from either of two held items. Both handlers first check
 * the enableSeasonalAnimalBreeding config flag, return when world.func_201670_d() is true, and
 * then branch on the season from SeasonManager. Extra babies come from spawnExtra, which asks the
 * first parent for a child with the second parent and adds each child to the world.
 */
package com.elvetia.event;

import com.elvetia.season.InternalSeason;
import com.elvetia.season.SeasonManager;

import net.minecraft.entity.AgeableEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.passive.AnimalEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.entity.living.BabyEntitySpawnEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Seasonal breeding.
 */
public class AnimalBreedingHandler {

    @SubscribeEvent
    public void onBabySpawn(BabyEntitySpawnEvent event) {
        if (!com.elvetia.config.ModConfig.COMMON.enableSeasonalAnimalBreeding.get()) return;
        // The world comes from the player who caused the breeding when there is one, otherwise
        // from the first parent; all later rolls and spawns use it.
        World world = event.getCausedByPlayer() != null
            ? event.getCausedByPlayer().field_70170_p : event.getParentA().field_70170_p;

        if (world.func_201670_d()) return;

        InternalSeason season = SeasonManager.getCurrentSeason(world);

        // In spring two separate rolls can both succeed. A 1 in 4 roll gives one extra baby for
        // any AnimalEntity, and a 1 in 5 roll gives two more when the first parent is
        // EntityType.field_200736_ab, so one birth can bring up to three extra babies.
        if (season == InternalSeason.SPRING) {
            if (world.field_73012_v.nextInt(4) == 0 && event.getParentA() instanceof AnimalEntity) {
                spawnExtra(event, world, 1);
            }
            EntityType<?> type = event.getParentA().func_200600_R();
            if (type == EntityType.field_200736_ab && world.field_73012_v.nextInt(5) == 0) {
                spawnExtra(event, world, 2);
            }
        }

        // Autumn has a lower 1 in 10 chance of a single extra baby; summer and winter add none.
        if (season == InternalSeason.AUTUMN) {
            if (world.field_73012_v.nextInt(10) == 0 && event.getParentA() instanceof AnimalEntity) {
                spawnExtra(event, world, 1);
            }
        }
    }

    @SubscribeEvent
    public void onPlayerRightClickEntity(PlayerInteractEvent.EntityInteract event) {
        if (!com.elvetia.config.ModConfig.COMMON.enableSeasonalAnimalBreeding.get()) return;
        World world = event.getWorld();
        if (world.func_201670_d()) return;
        if (!(event.getTarget() instanceof AnimalEntity)) return;

        InternalSeason season = SeasonManager.getCurrentSeason(world);
        AnimalEntity animal = (AnimalEntity) event.getTarget();
        // Outdoors means the animal's position can see the sky
        boolean isOutdoors = world.func_226660_f_(animal.func_233580_cy_());

        // In winter, right-clicking an animal outside the two listed types calls
        // func_70873_a(6000) when the animal is outdoors and func_70631_g_() is false; other
        // animals are left alone.
        if (season == InternalSeason.WINTER) {
            boolean isWinterBreeder = animal.func_200600_R() == EntityType.field_200724_aC ||
                                      animal.func_200600_R() == EntityType.field_200786_Z;
            if (!isWinterBreeder && isOutdoors && !animal.func_70631_g_()) {
                animal.func_70873_a(6000);
            }
        }

        // In spring, EntityType.field_200736_ab accepts either listed item and then calls
        // func_146082_f with the player, but only when func_70631_g_() and func_70880_s() are both
        // false.
        if (season == InternalSeason.SPRING) {
            if (animal.func_200600_R() == EntityType.field_200736_ab) {
                ItemStack held = event.getItemStack();
                if ((held.func_77973_b() == Items.field_151015_O || held.func_77973_b() == Items.field_151172_bF)
                        && !animal.func_70631_g_() && !animal.func_70880_s()) {
                    animal.func_146082_f(event.getPlayer());
                }
            }
        }
    }

    /**
     * Spawns up to count extra children of the two event parents; onBabySpawn passes 1 or 2.
     */
    private void spawnExtra(BabyEntitySpawnEvent event, World world, int count) {
        // The check is repeated here because the cast on the next line needs it.
        if (!(event.getParentA() instanceof AnimalEntity)) return;
        AnimalEntity parent = (AnimalEntity) event.getParentA();
        for (int i = 0; i < count; i++) {
            // Each pass makes a fresh child through func_241840_a. The ServerWorld cast is only
            // reached after onBabySpawn's func_201670_d() check has returned false.
            AgeableEntity baby = parent.func_241840_a((ServerWorld) world, (AgeableEntity) event.getParentB());
            // A null child is skipped without a retry, so fewer than count babies may appear.
            if (baby != null) {
                // The age value is set before placement. The x and z offsets are Gaussian with a
                // standard deviation of 0.6, so about two thirds of babies land within 0.6 of the
                // parent on each axis, at the parent's y and with its field_70177_z.
                baby.func_70873_a(-24000);
                // Place near the parent with a small random offset
                baby.func_70012_b(
                    parent.func_226277_ct_() + world.field_73012_v.nextGaussian() * 0.6,
                    parent.func_226278_cu_(),
                    parent.func_226281_cx_() + world.field_73012_v.nextGaussian() * 0.6,
                    parent.field_70177_z, 0
                );
                // Only this call puts the child into the world; before it the child exists only as
                // an object.
                world.func_217376_c(baby);
            }
        }
    }
}
