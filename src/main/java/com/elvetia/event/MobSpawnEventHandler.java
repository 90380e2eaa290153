/*
 * Decides, on the server and once SeasonManager reports the world ready, whether a mob may spawn.
 * The current season picks one season method. That method tests the mob's type against fixed types
 * or the isPassive/isUndead lists, rolls the world's own random generator, and may set ALLOW or
 * DENY. Where no branch fires, the result stays unset and the usual spawn rules apply. Within one
 * method a later setResult overwrites an earlier one, so the order of branches decides which rule
 * wins when several match.
 */
package com.elvetia.event;

import com.elvetia.season.InternalSeason;
import com.elvetia.season.SeasonManager;

import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.monster.StrayEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.entity.living.LivingSpawnEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Seasonal mob spawn logic.
 * Applies per-season spawn overrides for specific mob types.
 */
public class MobSpawnEventHandler {

    @SubscribeEvent
    public void onCheckSpawn(LivingSpawnEvent.CheckSpawn event) {
        if (!com.elvetia.config.ModConfig.COMMON.enableSeasonalMobSpawns.get()) return;
        if (!(event.getWorld() instanceof World)) return;
        World world = (World) event.getWorld();
        if (world.func_201670_d()) return; // server only

        // Guard: don't query season before it has been initialized
        if (!SeasonManager.isWorldReady()) return;

        // Season, type and position are read once here and passed down, so the season method works
        // on one snapshot of this spawn.
        InternalSeason season = SeasonManager.getCurrentSeason(world);
        EntityType<?> type = event.getEntity().func_200600_R();
        BlockPos pos = event.getEntity().func_233580_cy_();

        // One season method runs per check; there is no default branch, so any other season value
        // sets nothing.
        switch (season) {
            case SPRING: handleSpring(event, type, world, pos); break;
            case SUMMER: handleSummer(event, type, world, pos); break;
            case AUTUMN: handleAutumn(event, type, world, pos); break;
            case WINTER: handleWinter(event, type, world, pos); break;
        }
    }

    // ==================== Spring ====================
    private void handleSpring(LivingSpawnEvent.CheckSpawn event, EntityType<?> type, World world, BlockPos pos) {
        // More animals on grass
        if (isPassive(type)) {
            // Only the block directly under the spawn position is tested; on a match, nextInt(4)
            // == 0 forces the spawn about a quarter of the time.
            if (world.func_180495_p(pos.func_177977_b()).func_177230_c() == Blocks.field_196658_i) { // grass
                if (world.field_73012_v.nextInt(4) == 0) {
                    event.setResult(Event.Result.ALLOW);
                }
            }
        }
        // Reduced undead
        if (isUndead(type)) {
            // Day time wraps every 24000 ticks, so the remainder is the time of day. Values 0 to
            // 11499 count as day and get the 1 in 5 denial; at night nothing changes.
            long time = world.func_72820_D() % 24000;
            if (time < 11500) { // daytime
                if (world.field_73012_v.nextInt(5) == 0) {
                    event.setResult(Event.Result.DENY);
                }
            }
        }
        // Bee spawn boost
        if (type == EntityType.field_226289_e_) {
            if (world.field_73012_v.nextInt(3) == 0) {
                event.setResult(Event.Result.ALLOW);
            }
            // This second roll can only set ALLOW again, so during a bloom the chance of forcing
            // the spawn rises from 1/3 to 1 - (2/3)(1/2) = 2/3.
            if (world instanceof ServerWorld
                && SeasonalEventManager.isBloomActive((ServerWorld) world)) {
                if (world.field_73012_v.nextInt(2) == 0) {
                    event.setResult(Event.Result.ALLOW);
                }
            }
        }
    }

    // ==================== Summer ====================
    private void handleSummer(LivingSpawnEvent.CheckSpawn event, EntityType<?> type, World world, BlockPos pos) {
        // Spawn boost for these mobs
        if (type == EntityType.field_200748_an || type == EntityType.field_200794_h || type == EntityType.field_200740_af) {
            if (world.field_73012_v.nextInt(3) == 0) {
                event.setResult(Event.Result.ALLOW);
            }
        }
        // More slimes in swamps
        if (type == EntityType.field_200743_ai) {
            Biome biome = world.func_226691_t_(pos);
            if (biome.func_201856_r() == Biome.Category.SWAMP && world.field_73012_v.nextInt(3) == 0) {
                event.setResult(Event.Result.ALLOW);
            }
        }
        // No spawns under open sky
        if (type == EntityType.field_200791_e) {
            if (world.func_226660_f_(pos)) {
                event.setResult(Event.Result.DENY);
            }
        }
    }

    // ==================== Autumn ====================
    private void handleAutumn(LivingSpawnEvent.CheckSpawn event, EntityType<?> type, World world, BlockPos pos) {
        // Fewer passive animals under open sky
        if (isPassive(type) && world.func_226660_f_(pos)) {
            // Only 1 in 6 of these spawns is denied, so passive mobs still appear under open sky
            // most of the time.
            if (world.field_73012_v.nextInt(6) == 0) {
                event.setResult(Event.Result.DENY);
            }
        }
        // Evening/night spawn boost
        if (type == EntityType.field_200791_e) {
            // There is no upper bound on the time, so the 1 in 2 boost covers 11001 through 23999.
            long time = world.func_72820_D() % 24000;
            if (time > 11000 && world.field_73012_v.nextInt(2) == 0) {
                event.setResult(Event.Result.ALLOW);
            }
        }
        // Spawn boost
        if (type == EntityType.field_200759_ay) {
            if (world.field_73012_v.nextInt(4) == 0) {
                event.setResult(Event.Result.ALLOW);
            }
        }
        // Spawn boost
        if (type == EntityType.field_203097_aH) {
            // The same type gets the same 1 in 3 boost in winter; spring and summer leave it
            // alone.
            if (world.field_73012_v.nextInt(3) == 0) {
                event.setResult(Event.Result.ALLOW);
            }
        }
    }

    // ==================== Winter ====================
    private void handleWinter(LivingSpawnEvent.CheckSpawn event, EntityType<?> type, World world, BlockPos pos) {
        // Reduced animals
        if (isPassive(type) && world.func_226660_f_(pos)) {
            // Both the sky check and the snow rain type must hold before the 1 in 4 denial roll.
            Biome biome = world.func_226691_t_(pos);
            // Only reduce in snowy biomes
            if (biome.func_201851_b() == Biome.RainType.SNOW) {
                if (world.field_73012_v.nextInt(4) == 0) {
                    event.setResult(Event.Result.DENY);
                }
            }
        }
        // Boost in snowy biomes
        if (type == EntityType.field_200786_Z) {
            Biome biome = world.func_226691_t_(pos);
            // Only the rain type matters here, not the sky, so the boost also applies under cover
            // in snowy biomes.
            if (biome.func_201851_b() == Biome.RainType.SNOW) {
                if (world.field_73012_v.nextInt(3) == 0) {
                    event.setResult(Event.Result.ALLOW);
                }
            }
        }
        // Stray boost at low temperature
        if (type == EntityType.field_200750_ap) {
            // Temperature comes from SeasonManager, not from the biome alone; below 0.3 the spawn
            // is forced 1 time in 3.
            float temp = SeasonManager.getTemperature(world, pos);
            if (temp < 0.3f) {
                if (world.field_73012_v.nextInt(3) == 0) {
                    event.setResult(Event.Result.ALLOW);
                }
            }
        }
        // Replace with a stray at low temperature
        if (type == EntityType.field_200741_ag) {
            // This threshold is colder than the 0.3 above; at 0.2, for example, no replacement
            // happens.
            float temp = SeasonManager.getTemperature(world, pos);
            if (temp < 0.15f) {
                if (world.field_73012_v.nextInt(3) == 0) {
                    // If creation returns null, nothing is added or denied and the original spawn
                    // check goes on unchanged.
                    StrayEntity stray = EntityType.field_200750_ap.func_200721_a(world);
                    if (stray != null) {
                        // The replacement takes the original mob's x, y, z and yaw with pitch 0,
                        // so it stands where the denied mob would have been.
                        stray.func_70012_b(event.getEntity().func_226277_ct_(),
                            event.getEntity().func_226278_cu_(),
                            event.getEntity().func_226281_cx_(),
                            event.getEntity().field_70177_z, 0);
                        world.func_217376_c(stray);
                        event.setResult(Event.Result.DENY); // cancel the original spawn
                    }
                }
            }
        }
        // Spawn boost
        if (type == EntityType.field_203097_aH) {
            if (world.field_73012_v.nextInt(3) == 0) {
                event.setResult(Event.Result.ALLOW);
            }
        }
        // No spawns under open sky
        if (type == EntityType.field_200791_e) {
            if (world.func_226660_f_(pos)) {
                event.setResult(Event.Result.DENY);
            }
        }
    }

    // ==================== Helpers ====================
    private boolean isPassive(EntityType<?> type) {
        // Identity checks against eight fixed types; any type not listed counts as not passive.
        return type == EntityType.field_200796_j
            || type == EntityType.field_200737_ac
            || type == EntityType.field_200784_X
            || type == EntityType.field_200795_i
            || type == EntityType.field_200736_ab
            || type == EntityType.field_200762_B
            || type == EntityType.field_200798_l
            || type == EntityType.field_220356_B;
    }

    private boolean isUndead(EntityType<?> type) {
        // Five fixed types; the type replaced by a stray in winter is one of them, so in spring it
        // also faces the daytime denial.
        return type == EntityType.field_200725_aD
            || type == EntityType.field_200741_ag
            || type == EntityType.field_200727_aF
            || type == EntityType.field_200763_C
            || type == EntityType.field_204724_o;
    }
}
