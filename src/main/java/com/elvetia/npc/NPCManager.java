package com.elvetia.npc;

import com.elvetia.config.ModConfig;
import com.elvetia.season.InternalSeason;
import com.elvetia.season.SeasonManager;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.monster.AbstractSkeletonEntity;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.passive.AnimalEntity;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

/**
 * Seasonal effects for living entities and seasonal spawn rules.
 *
 * Runs every 100 ticks for each living entity, server-side only.
 * Config entry is "common" — enableVillagerSeasonalBehavior
 */
public class NPCManager {

    // ─── Entry point ─────────────────────────────────────────────────────────

    public static void onEntityTick(LivingEntity entity, World world) {
        // Server-side only, every 100 ticks
        if (world.func_201670_d()) return;
        // The modulo is on total world time, so every entity runs this on the same tick, once per
        // 100 ticks.
        if (world.func_82737_E() % 100L != 0L) return;

        if (!ModConfig.COMMON.enableVillagerSeasonalBehavior.get()) return;

        InternalSeason season = SeasonManager.getCurrentSeason(world);
        long time = world.func_72820_D() % 24000L;
        // The day time is reduced to 0–23999. Dawn/dusk covers 0–1999 and 10501–12999, and midday
        // covers 4001–8999, so the two windows never overlap. A negative day time leaves a
        // negative remainder, which counts as dawn/dusk.
        boolean isDawnOrDusk = (time < 2000L || (time > 10500L && time < 13000L));
        boolean isMidday     = time > 4000L && time < 9000L;

        // A blizzard needs both weather checks to be true and the season to be winter, so the flag
        // is only ever true in winter.
        boolean isBlizzard = world.func_72896_J() && world.func_72911_I() && season == InternalSeason.WINTER;

        // There is no default branch, so a season outside the four cases applies nothing. A null
        // season throws here.
        switch (season) {
            case SPRING: applySpring(entity, world); break;
            case SUMMER: applySummer(entity, world, isDawnOrDusk, isMidday); break;
            case AUTUMN: applyAutumn(entity, world); break;
            case WINTER: applyWinter(entity, world, isBlizzard); break;
        }
    }

    // ─── Spring ──────────────────────────────────────────────────────────────

    private static void applySpring(LivingEntity entity, World world) {
        // Adult animals only
        if (entity instanceof AnimalEntity && !((AnimalEntity) entity).func_70631_g_()) {
            // Only one effect per season branch reaches an entity unless it also matches a type
            // check below. The type checks are not exclusive with the animal check.
            addIfAbsent(entity, Effects.field_76428_l, 160, 0);
        }
        if (entity.func_200600_R() == EntityType.field_226289_e_) {
            addIfAbsent(entity, Effects.field_76424_c, 120, 0);
        }
    }

    // ─── Summer ──────────────────────────────────────────────────────────────

    private static void applySummer(LivingEntity entity, World world,
                                    boolean isDawnOrDusk, boolean isMidday) {
        boolean outdoors = world.func_226660_f_(entity.func_233580_cy_());

        if (entity instanceof AnimalEntity) {
            // Burst of speed at dawn/dusk
            if (isDawnOrDusk) {
                // Dawn/dusk and midday never overlap, so an animal gets at most one of these two
                // effects per run.
                addIfAbsent(entity, Effects.field_76424_c, 120, 0);
            }
            // Heat slowness at midday for outdoor animals
            else if (isMidday && outdoors && !world.func_72896_J()) {
                addIfAbsent(entity, Effects.field_76421_d, 120, 0);
            }
        }

        // Dawn/dusk speed burst for this species
        if (entity.func_200600_R() == EntityType.field_200724_aC && isDawnOrDusk) {
            addIfAbsent(entity, Effects.field_76424_c, 120, 0);
        }
    }

    // ─── Autumn ──────────────────────────────────────────────────────────────

    private static void applyAutumn(LivingEntity entity, World world) {
        // Animals of type field_200786_Z are excluded here so that they get only the stronger,
        // amplifier-1 variant below.
        if (entity instanceof AnimalEntity && entity.func_200600_R() != EntityType.field_200786_Z) {
            addIfAbsent(entity, Effects.field_76443_y, 120, 0);
        }
        // This check is not limited to animals, so any entity of this type gets both effects.
        if (entity.func_200600_R() == EntityType.field_200786_Z) {
            addIfAbsent(entity, Effects.field_76443_y, 200, 1);
            addIfAbsent(entity, Effects.field_76424_c, 100, 0);
        }
    }

    // ─── Winter ──────────────────────────────────────────────────────────────

    private static void applyWinter(LivingEntity entity, World world, boolean isBlizzard) {
        boolean outdoors = world.func_226660_f_(entity.func_233580_cy_());
        BlockPos posBelow = entity.func_233580_cy_().func_177977_b();
        // The block is read twice at the same position. Either of the two block types counts as
        // snow.
        boolean onSnow = world.func_180495_p(posBelow).func_177230_c() == Blocks.field_196604_cC
                      || world.func_180495_p(posBelow).func_177230_c() == Blocks.field_150433_aE;

        // Zombies and skeletons are slowed in winter blizzards
        if ((entity instanceof ZombieEntity || entity instanceof AbstractSkeletonEntity) && isBlizzard) {
            // These slowness adds run in order, and addIfAbsent skips any later one once the
            // effect is present. An undead entity keeps 160 ticks, and an outdoor animal in a
            // blizzard gets 120 rather than the 60 for snow.
            addIfAbsent(entity, Effects.field_76421_d, 160, 0);
        }
        // Outdoor animals slow down in blizzards, except the cold-hardy species
        if (entity instanceof AnimalEntity && entity.func_200600_R() != EntityType.field_200786_Z && outdoors && isBlizzard) {
            addIfAbsent(entity, Effects.field_76421_d, 120, 0);
        }
        if (entity instanceof AnimalEntity && onSnow && entity.func_200600_R() != EntityType.field_200786_Z) {
            addIfAbsent(entity, Effects.field_76421_d, 60, 0);
        }

        if (entity.func_200600_R() == EntityType.field_200724_aC) {
            addIfAbsent(entity, Effects.field_76424_c, 160, 0);
        }

        if (entity.func_200600_R() == EntityType.field_220356_B) {
            addIfAbsent(entity, Effects.field_76424_c, 140, 0);
        }

        // Cold-hardy species thrives in winter
        if (entity.func_200600_R() == EntityType.field_200786_Z) {
            addIfAbsent(entity, Effects.field_76424_c, 160, 0);
            addIfAbsent(entity, Effects.field_76420_g, 160, 0);
        }
    }

    // ─── Helpers ─────────────────────────────────────────────────────────────

    /** Only add an effect if the entity doesn't have it already. */
    private static void addIfAbsent(LivingEntity entity, Effect effect,
                                    int duration, int amplifier) {
        // An existing instance is never refreshed or upgraded, even one with a lower amplifier or
        // a shorter time left from another source.
        if (!entity.func_70644_a(effect)) {
            // Not ambient, no particles
            entity.func_195064_c(new EffectInstance(effect, duration, amplifier, false, false));
        }
    }

    /**
     * Deny some spawns in winter when ice or packed ice is directly above the position.
     *
     * @param type  the entity type attempting to spawn
     * @param world the server world
     * @param pos   the candidate spawn position
     * @return false (deny) if it's winter, the block above is ice and the type is one of the listed ones
     */
    public static boolean canSpawnInContext(EntityType<?> type, ServerWorld world, BlockPos pos) {
        // Outside winter, the method allows the spawn without reading any block.
        if (!SeasonManager.isWinter(world)) return true;

        // The block read is the one directly above the candidate position, not the one at it.
        BlockState above = world.func_180495_p(pos.func_177984_a());
        if (above.func_177230_c() == Blocks.field_150432_aD || above.func_177230_c() == Blocks.field_150403_cj) {
            if (type == EntityType.field_203780_j
                    || type == EntityType.field_203778_ae
                    || type == EntityType.field_204262_at
                    || type == EntityType.field_200749_ao) {
                // Only the four listed types are denied. Every other type spawns under ice as
                // usual.
                return false;
            }
        }
        return true;
    }
}
