/*
 * Drives the seasonal systems from the overworld's end-of-tick on the server. After the first 40
 * ticks, each tick does the following in order: marks the season system ready, runs the daily
 * season and day-length steps when the day count advances, ticks seasonal events and weather, and
 * syncs the season to each player not yet synced. After a 600-tick grace period it also applies
 * visuals and short potion effects based on season, rain, time of day and open sky. Other
 * subscribers announce changes in chat, track logins, forward living-entity ticks to NPCManager
 * and gate crop growth in standalone mode. All state is held per instance.
 */
package com.elvetia.event;

import com.elvetia.ElveTiaMod;
import com.elvetia.season.SeasonManager;

import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Main season tick handler.
 * Drive: SeasonManager, WeatherManager, DayLengthManager, VisualManager, NPCManager.
 * Per-player visual effects are applied to players in the overworld only.
 */
public class SeasonEventHandler {

    /**
     * -1 means no day seen yet, so the first processed tick only records the day and a fresh start
     * does not count as a day change.
     */
    private long lastDayProcessed = -1;
    // Cache season per world per tick to avoid repeated expensive lookups
    private com.elvetia.season.InternalSeason cachedSeason = null;
    /**
     * getCachedSeason is called only from onWorldTick, and only for the overworld, so one slot
     * keyed by game time is enough.
     */
    private long lastTickSeasonCached = -1;

    // Announcement debounce: only announce on actual change
    private com.elvetia.season.InternalSeason lastAnnouncedSeason = null;

    // Track which players have received the initial season sync
    private final java.util.Set<java.util.UUID> syncedPlayers =
        new java.util.HashSet<>();
    private final java.util.Set<java.util.UUID> pendingInitialSync =
        new java.util.HashSet<>();

    /** Get season for a world with 1-tick caching to avoid double-lookup. */
    private com.elvetia.season.InternalSeason getCachedSeason(World world) {
        long time = world.func_82737_E();
        // A null cache or a new game time forces a lookup; a second call within the same tick
        // reuses the first result.
        if (cachedSeason == null || time != lastTickSeasonCached) {
            cachedSeason = SeasonManager.getCurrentSeason(world);
            lastTickSeasonCached = time;
        }
        return cachedSeason;
    }

    @SubscribeEvent
    public void onSeasonChanged(SeasonChangedEvent event) {
        com.elvetia.season.InternalSeason newSeason = event.getNew();
        World world = event.getWorld();

        // Every event is logged, from any world, before the overworld and debounce checks below.
        String modeTag = event.getSource() == SeasonChangedEvent.SeasonSource.SERENE_SEASONS ? "[SS]" : "[Standalone]";
        ElveTiaMod.LOGGER.info("[ElveTia] {} Season -> {}", modeTag, newSeason.getDisplayName());

        // Season announcement (debounced)
        if (!(world instanceof ServerWorld)) return;
        ServerWorld serverWorld = (ServerWorld) world;
        if (!serverWorld.func_234923_W_().equals(World.field_234918_g_)) return;
        // Compared with the last season this instance announced, so repeated events for one season
        // post a single message; the field starts null, so the first event always announces.
        if (lastAnnouncedSeason == newSeason) return;
        lastAnnouncedSeason = newSeason;
        String col;
        // Each season has its own chat formatting prefix, with a fallback prefix for any other
        // value.
        switch (newSeason) {
            case SPRING: col = "\u00a7a"; break;
            case SUMMER: col = "\u00a7e"; break;
            case AUTUMN: col = "\u00a76"; break;
            case WINTER: col = "\u00a7b"; break;
            default: col = "\u00a7f"; break;
        }
        String msg = col + "\u2746 " + newSeason.getDisplayName() + " has begun! \u2746";
        // Only players in the overworld receive the message, each with their own UUID as sender.
        for (net.minecraft.entity.player.ServerPlayerEntity player : serverWorld.func_217369_A()) {
            player.func_145747_a(new net.minecraft.util.text.StringTextComponent(msg), player.func_110124_au());
        }
    }

    @SubscribeEvent
    public void onWorldTick(TickEvent.WorldTickEvent event) {
        // Only the END phase is handled, so each world tick runs this once rather than twice.
        if (event.phase != TickEvent.Phase.END) return;
        if (!(event.world instanceof ServerWorld)) return;
        ServerWorld world = (ServerWorld) event.world;
        if (!world.func_234923_W_().equals(World.field_234918_g_)) return;

        // Wait for server to fully start
        if (world.func_82737_E() < 40L) return;
        if (world.func_217481_x() == null) return;

        // CRITICAL: Mark world as ready BEFORE any season/weather queries
        SeasonManager.markWorldReady();

        // Dividing day time by 24000 gives the day count; for example, 50000 is day 2.
        long day = world.func_72820_D() / 24000;

        if (lastDayProcessed == -1) {
            lastDayProcessed = day;
        } else if (day > lastDayProcessed) {
            lastDayProcessed = day;
            SeasonManager.onDayTick(world);
            com.elvetia.season.DayLengthManager.applyDailyShift(world);
        } else if (day < lastDayProcessed - 1) {
            lastDayProcessed = day;
        }

        // Per-tick
        SeasonalEventManager.tick(world,
            getCachedSeason(world));
        com.elvetia.weather.WeatherManager.tick(world);

        // Visual effects per-player (only players in overworld)
        if (!world.func_217369_A().isEmpty()) {
            // Same game time as the call above, so this reads the cached season rather than
            // looking it up again.
            com.elvetia.season.InternalSeason season = getCachedSeason(world);
            for (net.minecraft.entity.player.ServerPlayerEntity player : world.func_217369_A()) {
                java.util.UUID id = player.func_110124_au();
                // A player is synced once per login. Either onPlayerLoggedIn or this loop adds the
                // UUID, and logout clears it, so a rejoin syncs again.
                if (!syncedPlayers.contains(id)) {
                    if (SeasonManager.isWorldReady()) {
                        SeasonManager.onPlayerJoin(player, world);
                        syncedPlayers.add(id);
                        pendingInitialSync.remove(id);
                    } else {
                        // Not ready yet - add to pending queue, will sync on a later tick
                        pendingInitialSync.add(id);
                    }
                }
                // Syncing above still runs during the first 600 ticks; only visuals and effects
                // wait.
                if (world.func_82737_E() < 600L) continue; // grace period after world start
                com.elvetia.visual.VisualManager.tickPlayer(player, world, season);
                applyEnvironmentalPlayerEffects(player, world, season);
            }
        }
    }

    /** Apply player-visible environmental effects that are NOT rendering-based. */
    private void applyEnvironmentalPlayerEffects(net.minecraft.entity.player.ServerPlayerEntity player,
                                                  ServerWorld world,
                                                  com.elvetia.season.InternalSeason season) {
        long gameTime = world.func_82737_E();
        // Every check uses the player's block position: the sky test here, and for the mud check
        // the block directly below it.
        boolean outdoors = world.func_226660_f_(player.func_233580_cy_());
        boolean isRaining = world.func_72896_J();
        long time = world.func_72820_D() % 24000L;

        // === Spring rain: mud-sticky feet check ===
        if (season == com.elvetia.season.InternalSeason.SPRING && isRaining && outdoors) {
            // Each effect is tried only when game time hits its period, and is skipped while the
            // player already has it, so it is never refreshed early. For example, a 60-tick effect
            // tried every 40 ticks is applied at t, still active at t+40 and reapplied at t+80, so
            // it is on for 60 of every 80 ticks.
            if (gameTime % 40 == 0) {
                BlockState underFoot = world.func_180495_p(player.func_233580_cy_().func_177977_b());
                boolean onSoftGround = underFoot.func_177230_c() == net.minecraft.block.Blocks.field_150346_d
                    || underFoot.func_177230_c() == net.minecraft.block.Blocks.field_196658_i
                    || underFoot.func_177230_c() == net.minecraft.block.Blocks.field_196660_k
                    || underFoot.func_177230_c() == net.minecraft.block.Blocks.field_196661_l
                    || underFoot.func_177230_c() == net.minecraft.block.Blocks.field_150458_ak;
                if (onSoftGround && !player.func_70644_a(net.minecraft.potion.Effects.field_76421_d)) {
                    // 60 ticks at amplifier 0, not ambient and with particles hidden.
                    player.func_195064_c(new net.minecraft.potion.EffectInstance(
                        net.minecraft.potion.Effects.field_76421_d, 60, 0, false, false));
                }
            }
        }

        // === Summer midday: heat exhaustion (Mining Fatigue) ===
        if (season == com.elvetia.season.InternalSeason.SUMMER && outdoors && !isRaining && time > 5000L && time < 9500L) {
            // The window is day time 5001 to 9499, outdoors and dry; the 80-tick effect is retried
            // every 80 ticks unless SeasonalUtils.hasCoolingProtection reports protection.
            if (gameTime % 80 == 0) {
                boolean hasCooling = com.elvetia.util.SeasonalUtils.hasCoolingProtection(player);
                if (!hasCooling && !player.func_70644_a(net.minecraft.potion.Effects.field_76419_f)) {
                    player.func_195064_c(new net.minecraft.potion.EffectInstance(
                        net.minecraft.potion.Effects.field_76419_f, 80, 0, false, false));
                }
            }
        }

        // === Autumn clear weather: Haste ===
        if (season == com.elvetia.season.InternalSeason.AUTUMN && outdoors && !isRaining) {
            // Period and duration are both 200 ticks, so Haste stays on almost continuously
            // outdoors on a clear autumn day.
            if (gameTime % 200 == 0) {
                if (!player.func_70644_a(net.minecraft.potion.Effects.field_76422_e)) {
                    player.func_195064_c(new net.minecraft.potion.EffectInstance(
                        net.minecraft.potion.Effects.field_76422_e, 200, 0, false, false));
                }
            }
        }

        // === Autumn night storm: Blindness ===
        if (season == com.elvetia.season.InternalSeason.AUTUMN && outdoors && isRaining && time > 13000L) {
            // With no upper bound, this covers 13001 through 23999; a 20-tick effect every 300
            // ticks gives brief pulses.
            if (gameTime % 300 == 0) {
                if (!player.func_70644_a(net.minecraft.potion.Effects.field_76440_q)) {
                    player.func_195064_c(new net.minecraft.potion.EffectInstance(
                        net.minecraft.potion.Effects.field_76440_q, 20, 0, false, false));
                }
            }
        }

        // === Spring/Autumn night cold: Slowness ===
        boolean isNight = time > 13000L && time < 23000L;
        // The night window is 13001 to 22999. It uses the same effect as the spring mud check, so
        // both share the already-active test and never stack.
        if ((season == com.elvetia.season.InternalSeason.SPRING || season == com.elvetia.season.InternalSeason.AUTUMN)
                && outdoors && isNight) {
            if (gameTime % 220 == 0) {
                if (!player.func_70644_a(net.minecraft.potion.Effects.field_76421_d)) {
                    player.func_195064_c(new net.minecraft.potion.EffectInstance(
                        net.minecraft.potion.Effects.field_76421_d, 60, 0, false, false));
                }
            }
        }
    }

    private boolean hasItem(PlayerEntity player, net.minecraft.item.Item item) {
        for (int i = 0; i < player.field_71071_by.func_70302_i_(); i++) {
            net.minecraft.item.ItemStack itemstack = player.field_71071_by.func_70301_a(i);
            if (!itemstack.func_190926_b() && itemstack.func_77973_b() == item) return true;
        }
        return false;
    }

    /** Sync the season on join, or queue for initial sync if the world is not ready yet. */
    @SubscribeEvent
    public void onPlayerLoggedIn(net.minecraftforge.event.entity.player.PlayerEvent.PlayerLoggedInEvent event) {
        if (!(event.getPlayer() instanceof net.minecraft.entity.player.ServerPlayerEntity)) return;
        net.minecraft.entity.player.ServerPlayerEntity player = (net.minecraft.entity.player.ServerPlayerEntity) event.getPlayer();
        if (!(player.field_70170_p instanceof ServerWorld)) return;
        ServerWorld serverWorld = (ServerWorld) player.field_70170_p;
        java.util.UUID id = player.func_110124_au();
        // Same steps as the sync in onWorldTick, so a player synced here is skipped by that loop.
        if (SeasonManager.isWorldReady()) {
            SeasonManager.onPlayerJoin(player, serverWorld);
            syncedPlayers.add(id);
            pendingInitialSync.remove(id);
        } else {
            // Defer - will be synced in onWorldTick once world is ready
            pendingInitialSync.add(id);
        }
    }

    /** Clean up when player disconnects. */
    @SubscribeEvent
    public void onPlayerLoggedOut(net.minecraftforge.event.entity.player.PlayerEvent.PlayerLoggedOutEvent event) {
        java.util.UUID id = event.getPlayer().func_110124_au();
        // Clearing both entries makes the next login trigger a fresh sync.
        syncedPlayers.remove(id);
        pendingInitialSync.remove(id);
    }

    // NPC entity tick
    @SubscribeEvent
    public void onLivingEntityTick(LivingEvent.LivingUpdateEvent event) {
        // There is no side or dimension filter: once the season system is ready, every living
        // entity's tick is forwarded.
        if (!SeasonManager.isWorldReady()) return;

        net.minecraft.entity.LivingEntity entity = event.getEntityLiving();
        if (entity == null) return;

        com.elvetia.npc.NPCManager.onEntityTick(entity, entity.field_70170_p);
    }
    @SubscribeEvent
    public void onCropGrow(net.minecraftforge.event.world.BlockEvent.CropGrowEvent.Pre event) {
        if (!com.elvetia.config.ModConfig.COMMON.enableSeasonalCropGrowth.get()) return;

        World world = (World) event.getWorld();
        if (world.func_201670_d()) return;
        // Only apply in Standalone mode to avoid duplicating SS's own growth logic
        if (SeasonManager.isSereneSeasonsLoaded()) return;

        // DENY stops this growth step, while an unset result leaves the normal growth chance.
        com.elvetia.season.InternalSeason season = SeasonManager.getCurrentSeason(world);

        if (season == com.elvetia.season.InternalSeason.WINTER) {
            // Winter: prevent all seasonal crop growth
            event.setResult(net.minecraftforge.eventbus.api.Event.Result.DENY);
        } else if (season == com.elvetia.season.InternalSeason.SPRING) {
            // Spring: 18% chance of growth failure at night (freeze damage)
            long time = world.func_72820_D() % 24000;
            // The same night window as in applyEnvironmentalPlayerEffects; nextInt(100) < 18
            // accepts 0 to 17.
            boolean springNight = time > 13000 && time < 23000;
            if (springNight && world.field_73012_v.nextInt(100) < 18) {
                event.setResult(net.minecraftforge.eventbus.api.Event.Result.DENY);
            }
        } else if (season == com.elvetia.season.InternalSeason.SUMMER) {
            // Summer: on dry farmland (moisture <= 1) a 1-in-35 chance the crop withers
            BlockPos pos = event.getPos();
            BlockState below = world.func_180495_p(pos.func_177977_b());
            // Only crops standing directly on farmland are checked, and moisture 0 or 1 counts as
            // dry.
            if (below.func_177230_c() == net.minecraft.block.Blocks.field_150458_ak) {
                int moisture = below.func_177229_b(net.minecraft.block.FarmlandBlock.field_176531_a);
                if (moisture <= 1 && world.field_73012_v.nextInt(35) == 0) {
                    // The crop is replaced by the same block that autumn ground cover places, and
                    // growth is then denied for this step.
                    world.func_180501_a(pos, net.minecraft.block.Blocks.field_196555_aI.func_176223_P(), 2);
                    event.setResult(net.minecraftforge.eventbus.api.Event.Result.DENY);
                }
            }
        }
        // Autumn: no change
    }

}
