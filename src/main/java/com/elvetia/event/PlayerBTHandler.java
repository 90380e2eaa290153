/*
 * Simulates a body temperature for each player on the server, keeps it in the player's persistent
 * data, and applies status effects, exhaustion and damage from it. onPlayerTick runs
 * updateBodyTemperature and then the umbrella shade hook at the end phase of each player tick;
 * creative and spectator players and the client side are skipped. Sprinting is cancelled on every
 * tick while the player is outdoors in a winter storm or an event blizzard. The rest runs once
 * every INTERVAL ticks: it builds a target from season, time of day, weather, shelter, nearby
 * blocks, armour and heater or cooler machines, steps the stored value toward that target, sends
 * it to the player's client and passes it to applyBTEffects. An active protection timestamp or
 * protection effect replaces the simulation with a fixed target.
 */
package com.elvetia.event;

import com.elvetia.block.ModBlocks;
import com.elvetia.block.blocks.CoolingBlock;
import com.elvetia.block.blocks.HeaterBlock;
import com.elvetia.effect.ModEffects;
import com.elvetia.item.items.SunshadeUmbrellaItem;
import com.elvetia.network.ModNetwork;
import com.elvetia.season.InternalSeason;
import com.elvetia.season.SeasonManager;
import com.elvetia.util.SeasonalBlockUtils;
import com.elvetia.util.WarmthTracker;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.DoorBlock;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.state.properties.DoubleBlockHalf;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.network.PacketDistributor;

/**
 * Every value is kept in player persistent data, so one registered instance serves all players and
 * keeps no per-player fields.
 */
public class PlayerBTHandler {

    /**
     * Ticks between temperature updates. At the standard 20 ticks per second this is one update
     * per second, which is the unit the per-update rates below use. getActiveMachine also tests
     * game time against it.
     */
    private static final int INTERVAL = 20;
    /**
     * A missing key reads back as 0 from getFloat, so the code checks for the key and falls back
     * to 37.
     */
    private static final String NBT_BT = "elvetia_bt";

    /**
     * Holds the game-time tick until which cooling protection lasts. A missing key reads as 0, so
     * protection counts as expired.
     */
    public static final String NBT_COOLING_UNTIL = "elvetia_cooling_until";
    public static final String NBT_FROSTBITE_UNTIL = "elvetia_frostbite_until";

    /**
     * removeIfOursLong uses OUR_LONG_EFFECT_MIN_DURATION to tell these effects apart. A fresh
     * effect of this length must count down 900,000 ticks before it drops below that mark.
     */
    private static final int LONG_EFFECT_DURATION = 1000000;
    private static final int OUR_LONG_EFFECT_MIN_DURATION = 100000;
    /**
     * Short effects last 100 ticks and are renewed once 20 or fewer remain. With one update every
     * 20 ticks, a held condition sees 100, 80, 60, 40, 20 and then renews, so the effect does not
     * lapse between updates.
     */
    private static final int SHORT_EFFECT_DURATION = 100;
    private static final int SHORT_EFFECT_REFRESH_THRESHOLD = 20;

    /**
     * Scales the normal step and the regeneration bonuses, for example 0.15 × 1.25 = 0.1875 per
     * update. The forced protection step does not use it.
     */
    private static final float BT_RATE_MULTIPLIER = 1.25F;
    private static final float BT_FORCED_STEP_PER_SECOND = 0.85f;

    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // Without this check the work would run in both the start and end phases of each tick.
        if (event.phase != TickEvent.Phase.END)
            return;

        updateBodyTemperature(event.player);
        SunshadeUmbrellaItem.onPlayerTickShade(event.player, event.player.field_70170_p);
    }

    private void updateBodyTemperature(PlayerEntity player) {
        World world = player.field_70170_p;

        // Only the server updates the value. The client receives it through SyncBTPacket.
        if (world.field_72995_K)
            return;

        if (player.func_184812_l_() || player.func_175149_v())
            return;

        // This runs before the interval check, so sprinting is cancelled on every tick and not
        // just on update ticks.
        boolean sprintOutdoors = isOutdoors(world, player.func_233580_cy_());
        boolean sprintWinterStormBlizzard = SeasonManager.isWinter(world) && world.func_72896_J()
                && world.func_72911_I();
        boolean sprintWinterEventBlizzard = (world instanceof ServerWorld)
                && SeasonalEventManager.isBlizzardActive((ServerWorld) world);
        if (sprintOutdoors && (sprintWinterStormBlizzard || sprintWinterEventBlizzard)) {
            if (player.func_70051_ag()) {
                player.func_70031_b(false);
            }
        }

        if (world.func_82737_E() % INTERVAL != 0)
            return;

        // A player with no stored value starts at 37.
        float currentBT = player.getPersistentData().func_74760_g(NBT_BT);
        if (!player.getPersistentData().func_74764_b(NBT_BT))
            currentBT = 37.0F;

        boolean isWinter = SeasonManager.isWinter(world);
        boolean inWater = player.func_203005_aq() || player.func_203007_ba();
        boolean underWater = player.func_208600_a(FluidTags.field_206959_a);

        long now = world.func_82737_E();

        final long coolingUntil = player.getPersistentData().func_74763_f(NBT_COOLING_UNTIL);
        final long frostbiteUntil = player.getPersistentData().func_74763_f(NBT_FROSTBITE_UNTIL);
        // Protection counts as active while the stored tick has not passed or while the matching
        // effect is present.
        final boolean coolingActive = now < coolingUntil
                || player.func_70644_a(ModEffects.COOLING_PROTECTION.get());
        final boolean frostbiteActive = now < frostbiteUntil
                || player.func_70644_a(ModEffects.FROSTBITE_PROTECTION.get());

        final float ambient = SeasonManager.getModTemperature(world);

        // Protection potions pull body temperature towards a fixed value instead of the simulation
        if (coolingActive || frostbiteActive) {
            float forcedBT;
            // When both are active, the one whose stored expiry is later sets the target. On a
            // tie, including both being 0 when only effects are present, cooling wins with 30. For
            // example, cooling until 5000 and frostbite until 4000 gives 30.
            if (coolingActive && frostbiteActive)
                forcedBT = (coolingUntil >= frostbiteUntil) ? 30.0F : 24.0F;
            else
                forcedBT = coolingActive ? 30.0F : 24.0F;

            // The rest of the simulation is skipped. Example: 37 toward 30 becomes 36.15 after one
            // update and reaches 30 after about nine.
            float nextBT = stepTowards(currentBT, forcedBT, BT_FORCED_STEP_PER_SECOND);
            player.getPersistentData().func_74776_a(NBT_BT, nextBT);
            ModNetwork.CHANNEL.send(PacketDistributor.PLAYER.with(() -> (ServerPlayerEntity) player),
                    new ModNetwork.SyncBTPacket(nextBT));
            applyBTEffects(player, nextBT, ambient);
            return;
        }

        boolean outdoors = isOutdoors(world, player.func_233580_cy_());
        boolean isIndoors = !outdoors;

        // effectiveAmbient never feeds targetBT. It only decides changeRate further down, through
        // the below −20 and above 45 cases.
        float effectiveAmbient = ambient;
        if (outdoors) {
            if (ambient > 30.0F && SeasonalBlockUtils.isUnderTreeShade(world, player.func_233580_cy_()))
                effectiveAmbient -= 8.0F;
            if (world.func_72896_J() && ambient <= 12.0F)
                effectiveAmbient -= 10.0F;
        }
        if (isNearWater(player, world))
            effectiveAmbient -= 15.0F;
        if (isNearSnow(player, world))
            effectiveAmbient -= 10.0F;

        // Any spot that is not outdoors and lies below y 60 counts as a cave. A house also needs a
        // door nearby, so a roofed spot above 60 with no door is neither.
        boolean isCave = !outdoors && player.func_233580_cy_().func_177956_o() < 60;
        boolean isHouse = !outdoors && isEnclosedWithDoor(world, player.func_233580_cy_());
        boolean isEnclosed = isCave || isHouse;

        float insulation = 0.0F;
        if (isCave)
            insulation = 0.2F;
        else if (isHouse)
            insulation = 0.1F;

        int campfires = countBlocks(player, world, 6, Blocks.field_222433_lV);
        int torches = countBlocks(player, world, 4, Blocks.field_150478_aa,
                Blocks.field_196591_bQ);
        boolean nearLava = isNearGenericHeat(player, world);

        // Insulation closes part of the gap to 22. Example: ambient 2 in a cave has a gap of 20,
        // and 20 × 0.2 adds 4, giving 6.
        if (effectiveAmbient < 22.0F) {
            float coldGap = 22.0F - effectiveAmbient;
            effectiveAmbient += coldGap * insulation;
        }
        if (nearLava)
            effectiveAmbient += 15.0F;

        boolean hasWinterArmor = WarmthTracker.hasWinterProtection(player);
        // Winter armour adds 15 only when the player is out of water and the value is still below
        // 20.
        if (!inWater && hasWinterArmor && effectiveAmbient < 20.0F)
            effectiveAmbient += 15.0F;

        float targetBT;
        // Winter targets are fixed at 0 in a blizzard, 10 in rain and 23 otherwise, whatever the
        // time of day.
        if (isWinter) {
            boolean winterStormBlizzard = SeasonManager.isWinter(world) && world.func_72896_J()
                    && world.func_72911_I();
            boolean winterEventBlizzard = (world instanceof ServerWorld)
                    && SeasonalEventManager.isBlizzardActive((ServerWorld) world);
            boolean isBlizzard = winterEventBlizzard || winterStormBlizzard;
            if (isBlizzard)
                targetBT = 0.0F;
            else if (world.func_72896_J())
                targetBT = 10.0F;
            else
                targetBT = 23.0F;
        } else {
            InternalSeason seasonNow = SeasonManager.getCurrentSeason(world);

            float min, max;
            if (seasonNow == InternalSeason.SUMMER) {
                min = 37.0F;
                max = 44.0F;
            } else if (seasonNow == InternalSeason.AUTUMN) {
                min = 28.0F;
                max = 33.0F;
            } else {
                min = 28.0F;
                max = 34.0F;
            }

            // Day/night cycle: lowest at the start of the day, highest at mid-cycle
            long dayTime = world.func_72820_D() % 24000L;
            double dayProgress = dayTime / 24000.0;
            float diurnal = (float) ((Math.sin((dayProgress * Math.PI * 2.0) - (Math.PI / 2.0)) + 1.0) * 0.5);

            float baseline = min + (max - min) * diurnal;
            targetBT = baseline;

            if (outdoors && ambient > 30.0F && SeasonalBlockUtils.isUnderTreeShade(world, player.func_233580_cy_()))
                targetBT -= 5.0F;
            if (isNearSnow(player, world))
                targetBT -= 10.0F;
        }

        // baseBT keeps the value before shelter and armour multipliers. The non-winter machine
        // branch scales this value, so those multipliers are dropped when a machine is active.
        final float baseBT = targetBT;

        float multiplier = 1.0F;
        // Shelter and armour factors multiply together. For example, a cave with a full winter set
        // gives 1.2 × 1.4 = 1.68, so a dry winter target of 23 becomes 38.64.
        if (!inWater) {
            if (isCave)
                multiplier *= 1.2F;
            else if (isHouse)
                multiplier *= 1.1F;
        }

        boolean hasFullWinterSet = WarmthTracker.hasFullWinterSet(player);
        if (!inWater) {
            if (hasFullWinterSet)
                multiplier *= 1.4F;
            else if (hasWinterArmor)
                multiplier *= 1.2F;
        }

        targetBT *= multiplier;

        MachineState machine = getActiveMachine(player, world);
        // In winter a machine replaces the target with a fixed value chosen by weather and
        // enclosure. Outside winter it scales baseBT; for example, a summer baseline of 40 with an
        // enclosed heater gives 52.
        if (machine != MachineState.NONE) {
            if (isWinter) {
                boolean winterStormBlizzard = SeasonManager.isWinter(world) && world.func_72896_J()
                        && world.func_72911_I();
                boolean winterEventBlizzard = (world instanceof ServerWorld)
                        && SeasonalEventManager.isBlizzardActive((ServerWorld) world);
                boolean isBlizzard = winterEventBlizzard || winterStormBlizzard;
                if (machine == MachineState.HEATER)
                    targetBT = isBlizzard ? (isEnclosed ? 20.0F : 2.0F)
                            : world.func_72896_J() ? (isEnclosed ? 26.0F : 11.5F) : (isEnclosed ? 34.9F : 26.5F);
                else if (machine == MachineState.COOLER)
                    targetBT = isBlizzard ? (isEnclosed ? -15.0F : -5.0F)
                            : world.func_72896_J() ? (isEnclosed ? 7.0F : 8.5F) : (isEnclosed ? 16.1F : 19.6F);
            } else {
                if (machine == MachineState.HEATER)
                    targetBT = baseBT * (isEnclosed ? 1.3F : 1.15F);
                else if (machine == MachineState.COOLER)
                    targetBT = baseBT * (isEnclosed ? 0.7F : 0.85F);
            }
        }

        float flatHeat = 0.0F;
        // Only the strongest heat source counts. Lava-type blocks give 40; otherwise up to 2
        // campfires give 15 each, and otherwise up to 4 torches give 5 each. Example: 3 campfires
        // count as 2 and give 30, or 31.5 when enclosed.
        int torchCount = Math.min(torches, 4);
        int campfireCount = Math.min(campfires, 2);
        if (nearLava)
            flatHeat = 40.0F;
        else if (campfireCount > 0)
            flatHeat = campfireCount * 15.0F;
        else if (torchCount > 0)
            flatHeat = torchCount * 5.0F;

        if (flatHeat > 0 && isEnclosed)
            flatHeat *= 1.05F;

        targetBT += flatHeat;

        float penaltyPercent = 0.0F;

        // Weather and water penalties add together as fractions of the target.
        if (world.func_72896_J())
            penaltyPercent += world.func_72911_I() ? 0.2F : 0.1F;

        if (inWater || underWater) {
            if (isWinter) {
                penaltyPercent += underWater ? 0.3F : 0.25F;
            } else {
                float waterPenalty, underwaterPenalty;
                if (world.func_72911_I()) {
                    waterPenalty = 0.15F;
                    underwaterPenalty = 0.2F;
                } else if (world.func_72896_J()) {
                    waterPenalty = 0.1F;
                    underwaterPenalty = 0.15F;
                } else {
                    waterPenalty = 0.03F;
                    underwaterPenalty = 0.05F;
                }
                penaltyPercent += underWater ? underwaterPenalty : waterPenalty;
            }
        }

        // Using the absolute value makes the penalty always lower the target. Example: 30 with a
        // 0.2 penalty becomes 24, and −15 with the same penalty becomes −18.
        targetBT -= Math.abs(targetBT) * penaltyPercent;

        int warmthPoints = WarmthTracker.getWarmthPoints(player);
        boolean hasFullSet = warmthPoints >= 4;

        // Being in water takes precedence over extreme ambient values. The water rate becomes 0.65
        // × 1.25 = 0.8125 per update.
        float changeRate = 0.15F;
        if (inWater)
            changeRate = 0.65F;
        else if (effectiveAmbient < -20.0F)
            changeRate = 0.4F;
        else if (effectiveAmbient > 45.0F)
            changeRate = 0.3F;

        changeRate *= BT_RATE_MULTIPLIER;

        // This regeneration is added before the main step. Example: 2 warmth points indoors give
        // (0.10 + 0.10) × 1.25 = 0.25. If that overshoots targetBT, the step below moves the value
        // back and clamps it at the target.
        if ((warmthPoints > 0 || isIndoors) && currentBT < targetBT) {
            float regRate = 0.05F * (warmthPoints > 0 ? warmthPoints : 1);
            if (isIndoors)
                regRate += 0.10F;
            currentBT += regRate * BT_RATE_MULTIPLIER;
        }

        // This bonus is added whether or not the value is already above the target, so the step
        // below may cancel part of it.
        if (hasFullSet) {
            boolean standingStill = player.func_213322_ci().func_189985_c() < 0.001;
            boolean winterStormBlizzard = SeasonManager.isWinter(world) && world.func_72896_J()
                    && world.func_72911_I();
            boolean winterEventBlizzard = SeasonalEventManager.isBlizzardActive((ServerWorld) world);
            boolean inBlizzard = (winterEventBlizzard || winterStormBlizzard)
                    && isOutdoors(player.field_70170_p, player.func_233580_cy_());
            if (standingStill || inBlizzard)
                currentBT += 0.15F * BT_RATE_MULTIPLIER;
        }

        // The step is clamped so the value never crosses targetBT within one update.
        if (currentBT < targetBT) {
            currentBT += changeRate;
            if (currentBT > targetBT)
                currentBT = targetBT;
        } else if (currentBT > targetBT) {
            currentBT -= changeRate;
            if (currentBT < targetBT)
                currentBT = targetBT;
        }

        // The stored value always stays within −50 to 50.
        currentBT = Math.max(-50.0F, Math.min(50.0F, currentBT));

        player.getPersistentData().func_74776_a(NBT_BT, currentBT);
        // The value is sent to this player's client on every update, even when it did not change.
        ModNetwork.CHANNEL.send(PacketDistributor.PLAYER.with(() -> (ServerPlayerEntity) player),
                new ModNetwork.SyncBTPacket(currentBT));

        applyBTEffects(player, currentBT, ambient);
    }

    /**
     * Moves by at most maxStep without passing the target. For example, (37, 30, 0.85) gives 36.15
     * and (30.5, 30, 0.85) gives 30.
     */
    private static float stepTowards(float current, float target, float maxStep) {
        if (current < target)
            return Math.min(current + maxStep, target);
        if (current > target)
            return Math.max(current - maxStep, target);
        return current;
    }

    /**
     * Reads protection again from the timestamps and effects. Heat bands act above 40, cold bands
     * below 30, and a blizzard overlay applies outdoors. Effects are only removed when they match
     * what this class applies, so effects from other sources are kept.
     */
    private void applyBTEffects(PlayerEntity player, float bt, float ambient) {
        final long now = player.field_70170_p.func_82737_E();
        final boolean coolingActive = now < player.getPersistentData().func_74763_f(NBT_COOLING_UNTIL)
                || player.func_70644_a(ModEffects.COOLING_PROTECTION.get());
        final boolean frostbitePotionActive = now < player.getPersistentData().func_74763_f(NBT_FROSTBITE_UNTIL)
                || player.func_70644_a(ModEffects.FROSTBITE_PROTECTION.get());

        boolean inWater = player.func_203005_aq() || player.func_203007_ba();
        boolean outdoors = isOutdoors(player.field_70170_p, player.func_233580_cy_());
        boolean playerIsCave = !outdoors && player.func_233580_cy_().func_177956_o() < 60;
        // Here any spot that is not outdoors counts as enclosed. No door check is done, unlike in
        // updateBodyTemperature.
        boolean playerIsHouse = !outdoors && !playerIsCave;
        boolean playerIsEnclosed = playerIsCave || playerIsHouse;

        boolean winterStormBlizzard = SeasonManager.isWinter(player.field_70170_p)
                && player.field_70170_p.func_72896_J() && player.field_70170_p.func_72911_I();
        boolean winterEventBlizzard = (player.field_70170_p instanceof ServerWorld)
                && SeasonalEventManager.isBlizzardActive((ServerWorld) player.field_70170_p);
        boolean blizzardActive = outdoors && !playerIsEnclosed && (winterEventBlizzard || winterStormBlizzard);

        // Above 44, Slowness at amplifier 1 and Nausea are applied with 0.4 exhaustion, plus 1
        // damage when the config allows it. Cooling protection instead removes these effects.
        if (bt > 44.0F) {
            if (!coolingActive) {
                applyOrRefreshShort(player, Effects.field_76421_d, 1);
                applyOrRefreshShort(player, Effects.field_76431_k, 0);

                player.func_71020_j(0.4F);
                if (com.elvetia.config.ModConfig.COMMON.enableHeatwaveDamage.get())
                    player.func_70097_a(DamageSource.field_76377_j, 1.0F);
            } else {
                removeIfOursShort(player, Effects.field_76421_d, 1);
                removeIfOursShort(player, Effects.field_76431_k, 0);
            }
        } else if (bt > 40.0F) {
            if (!coolingActive) {
                applyOrRefreshShort(player, Effects.field_76421_d, 0);
                player.func_71020_j(0.2F);
            } else {
                removeIfOursShort(player, Effects.field_76421_d, 0);
            }
        } else {
            removeIfOursShort(player, Effects.field_76421_d, 0);
            removeIfOursShort(player, Effects.field_76421_d, 1);
            removeIfOursShort(player, Effects.field_76431_k, 0);
        }

        // The amplifier 3 Slowness stays when the heat bands clear their own effects, because
        // those removals only target amplifiers 0 and 1.
        if (blizzardActive) {
            applyOrRefreshShort(player, Effects.field_76421_d, 3);
        }

        // Below 20, the long debuffs need both a blizzard and no protection. The 0.4 exhaustion
        // and the damage apply whatever the protection.
        if (bt < 20.0F) {
            boolean isProtected;
            // In water only the frostbite protection counts; armour and shelter do not protect.
            if (inWater)
                isProtected = frostbitePotionActive;
            else
                isProtected = WarmthTracker.hasWinterProtection(player) ||
                        playerIsEnclosed ||
                        WarmthTracker.hasFullFrostbiteImmunity(player) ||
                        frostbitePotionActive;

            if (!isProtected && blizzardActive) {
                applyOrRefreshLong(player, Effects.field_76419_f, 1);
                applyOrRefreshLong(player, Effects.field_76437_t, 0);
            } else {
                removeIfOursLong(player, Effects.field_76419_f, 1);
                removeIfOursLong(player, Effects.field_76437_t, 0);
            }

            player.func_71020_j(0.4F);

            float damage = 0.0F;
            if (bt < 10.0F)
                damage = 4.0F;
            else if (bt < 20.0F)
                damage = 2.0F;

            // The damage is 4 below 10 and 2 below 20, scaled by the armour multiplier; a
            // multiplier of 0 or less skips it. For example, a bt of 8 with a multiplier of 0.5
            // deals 2. A new source is built for each hit with the armour-bypass and absolute
            // flags set.
            if (damage > 0.0F && com.elvetia.config.ModConfig.COMMON.enableFrostbiteDamage.get()) {
                float multiplier = WarmthTracker.getFrostbiteDamageMultiplier(player);
                if (multiplier > 0.0F)
                    player.func_70097_a(new DamageSource("frostbite").func_76348_h().func_151518_m(), damage * multiplier);
            }

        } else if (bt < 26.0F) {
            if (blizzardActive && !WarmthTracker.hasFullFrostbiteImmunity(player) && !frostbitePotionActive)
                player.func_71020_j(0.2F);
        } else if (bt < 30.0F) {
            // Each update in the 26 to 30 band has a 5 in 100 chance of a small exhaustion cost.
            if (player.field_70170_p.field_73012_v.nextInt(100) < 5)
                player.func_71020_j(0.05F);

            removeIfOursLong(player, Effects.field_76419_f, 1);
            removeIfOursLong(player, Effects.field_76437_t, 0);
        }

        // Without a blizzard, the blizzard Slowness and both long debuffs are cleared, whatever bt
        // is.
        if (!blizzardActive) {
            removeIfOursShort(player, Effects.field_76421_d, 3);
            removeIfOursLong(player, Effects.field_76419_f, 1);
            removeIfOursLong(player, Effects.field_76437_t, 0);
        }
    }

    /**
     * Replaces the effect when it is missing, has a different amplifier or is close to expiring.
     * Otherwise the current instance is left alone to avoid resetting it on every update.
     */
    private static void applyOrRefreshShort(PlayerEntity player, Effect effect, int amplifier) {
        EffectInstance existing = player.func_70660_b(effect);
        if (existing == null || existing.func_76458_c() != amplifier ||
                existing.func_76459_b() <= SHORT_EFFECT_REFRESH_THRESHOLD) {
            player.func_195064_c(new EffectInstance(effect, SHORT_EFFECT_DURATION, amplifier, false, false, true));
        }
    }

    // Only removes effects that look like the ones applyOrRefreshShort creates
    private static void removeIfOursShort(PlayerEntity player, Effect effect, int amplifier) {
        EffectInstance existing = player.func_70660_b(effect);
        if (existing == null)
            return;
        if (existing.func_76458_c() != amplifier)
            return;
        // Skips any instance whose particle, icon or ambient flags differ from the
        // hidden-particle, icon-showing, non-ambient instance that applyOrRefreshShort creates.
        if (!existing.func_205348_f() || existing.func_188418_e())
            return;
        if (existing.func_82720_e())
            return;
        // Longer instances come from elsewhere and are kept.
        if (existing.func_76459_b() <= SHORT_EFFECT_DURATION)
            player.func_195063_d(effect);
    }

    /**
     * Renews the effect once fewer than 200 ticks remain, which for a 1,000,000-tick effect only
     * happens if another source replaced it.
     */
    private static void applyOrRefreshLong(PlayerEntity player, Effect effect, int amplifier) {
        EffectInstance existing = player.func_70660_b(effect);
        if (existing == null || existing.func_76458_c() != amplifier ||
                existing.func_76459_b() < 200) {
            player.func_195064_c(new EffectInstance(effect, LONG_EFFECT_DURATION, amplifier, false, false, true));
        }
    }

    // Long effects applied here have a huge duration, so shorter ones come from elsewhere and are kept
    private static void removeIfOursLong(PlayerEntity player, Effect effect, int amplifier) {
        EffectInstance existing = player.func_70660_b(effect);
        if (existing == null)
            return;
        if (existing.func_76458_c() != amplifier)
            return;
        if (existing.func_76459_b() >= OUR_LONG_EFFECT_MIN_DURATION)
            player.func_195063_d(effect);
    }

    /**
     * Checks a 5×3×5 box around the feet for any fluid with the water tag, flowing water included.
     */
    private boolean isNearWater(PlayerEntity player, World world) {
        BlockPos pos = player.func_233580_cy_();
        for (BlockPos p : BlockPos.func_218278_a(pos.func_177982_a(-2, -1, -2), pos.func_177982_a(2, 1, 2))) {
            if (world.func_204610_c(p).func_206884_a(FluidTags.field_206959_a))
                return true;
        }
        return false;
    }

    /**
     * Scans a 7×4×7 box from one below to two above the feet for any of three heat blocks, and
     * stops at the first one found.
     */
    private boolean isNearGenericHeat(PlayerEntity player, World world) {
        BlockPos pos = player.func_233580_cy_();
        for (BlockPos p : BlockPos.func_218278_a(pos.func_177982_a(-3, -1, -3), pos.func_177982_a(3, 2, 3))) {
            Block b = world.func_180495_p(p).func_177230_c();
            if (b == Blocks.field_150480_ab || b == Blocks.field_150353_l || b == Blocks.field_196814_hQ)
                return true;
        }
        return false;
    }

    /**
     * Counts each position at most once, thanks to the break, in a box of
     * (2·range+1)×3×(2·range+1). A range of 6 gives 507 positions.
     */
    private int countBlocks(PlayerEntity player, World world, int range, Block... targets) {
        int count = 0;
        BlockPos pos = player.func_233580_cy_();
        for (BlockPos p : BlockPos.func_218278_a(pos.func_177982_a(-range, -1, -range), pos.func_177982_a(range, 1, range))) {
            Block b = world.func_180495_p(p).func_177230_c();
            for (Block target : targets) {
                if (b == target) {
                    count++;
                    break;
                }
            }
        }
        return count;
    }

    /**
     * Scans a 5×3×5 box for any of four cold blocks.
     */
    private boolean isNearSnow(PlayerEntity player, World world) {
        BlockPos pos = player.func_233580_cy_();
        for (BlockPos p : BlockPos.func_218278_a(pos.func_177982_a(-2, -1, -2), pos.func_177982_a(2, 1, 2))) {
            Block b = world.func_180495_p(p).func_177230_c();
            if (b == Blocks.field_150433_aE || b == Blocks.field_196604_cC || b == Blocks.field_150432_aD
                    || b == Blocks.field_150403_cj)
                return true;
        }
        return false;
    }

    private enum MachineState {
        HEATER, COOLER, NONE
    }

    // Open sky, or only foliage within six blocks above, counts as outdoors
    private static boolean isOutdoors(World world, BlockPos pos) {
        if (world.func_226660_f_(pos))
            return true;
        // When the sky is not visible, leaves within six blocks above count as outdoors. Any other
        // non-air block ends the search as indoors, and six air blocks with no sky also give
        // indoors.
        for (int dy = 1; dy <= 6; dy++) {
            BlockState above = world.func_180495_p(pos.func_177981_b(dy));
            if (above.func_235714_a_(BlockTags.field_206952_E))
                return true;
            if (!above.func_196958_f())
                return false;
        }
        return false;
    }

    /**
     * Any lower door half within 16 blocks horizontally and from one below to two above is enough.
     * The door does not have to connect to the player's space.
     */
    private static boolean isEnclosedWithDoor(World world, BlockPos origin) {
        if (isOutdoors(world, origin))
            return false;

        final int r = 16;
        for (BlockPos p : BlockPos.func_218278_a(origin.func_177982_a(-r, -1, -r), origin.func_177982_a(r, 2, r))) {
            BlockState state = world.func_180495_p(p);
            // Upper halves are skipped. A door block without the half property counts at once.
            if (state.func_177230_c() instanceof DoorBlock) {
                if (state.func_235901_b_(DoorBlock.field_176523_O) &&
                        state.func_177229_b(DoorBlock.field_176523_O) != DoubleBlockHalf.LOWER)
                    continue;
                return true;
            }
        }
        return false;
    }

    /**
     * Finds a heater or cooler whose boolean state property is set and that sits in the same zone
     * as the player. The result is saved in persistent data so ticks that are not multiples of
     * INTERVAL can reuse it.
     */
    private MachineState getActiveMachine(PlayerEntity player, World world) {
        BlockPos pos = player.func_233580_cy_();
        boolean playerOutdoors = isOutdoors(world, pos);
        boolean playerIsCave = !playerOutdoors && pos.func_177956_o() < 60;
        boolean playerIsHouse = isEnclosedWithDoor(world, pos);
        boolean playerIsEnclosed = playerIsCave || playerIsHouse;

        int baseRange = Math.max(HeaterBlock.RANGE, CoolingBlock.RANGE);
        // Enclosed players search a 61×4×61 box, nearly 15,000 positions. Others use the larger of
        // the two block ranges.
        int range = playerIsEnclosed ? 30 : baseRange;

        // Between full scans, reuse the cached result as long as the player stays in the same zone
        long time = world.func_82737_E();
        // The cache is used only off-interval and only once a scan has stored a result.
        if (time % INTERVAL != 0 && player.getPersistentData().func_74764_b("LastMachineState")) {
            int lastZone = player.getPersistentData().func_74762_e("LastMachineZone");
            int currentZone = playerIsEnclosed ? 1 : 0;
            // If the zone changed since the last scan, this returns NONE without rescanning.
            if (lastZone != currentZone)
                return MachineState.NONE;

            int lastState = player.getPersistentData().func_74762_e("LastMachineState");
            if (lastState == 1)
                return MachineState.HEATER;
            if (lastState == 2)
                return MachineState.COOLER;
            return MachineState.NONE;
        }

        MachineState state = MachineState.NONE;
        for (BlockPos p : BlockPos.func_218278_a(pos.func_177982_a(-range, -1, -range), pos.func_177982_a(range, 2, range))) {
            BlockState bState = world.func_180495_p(p);

            boolean isHeater = bState.func_177230_c() == ModBlocks.HEATER_BLOCK.get();
            boolean isCoolerBlock = !isHeater && bState.func_177230_c() == ModBlocks.COOLING_BLOCK.get();

            if (!isHeater && !isCoolerBlock)
                continue;

            // A machine counts as outdoors by the position above it, using the same rule as for
            // players.
            boolean machineOutdoors = isOutdoors(world, p.func_177984_a());
            // Enclosed players ignore outdoor machines and outdoor players ignore indoor ones. A
            // player who is neither outdoors nor enclosed accepts both.
            if (playerIsEnclosed) {
                if (machineOutdoors)
                    continue;
            } else {
                if (playerOutdoors && !machineOutdoors)
                    continue;
            }

            // An active heater ends the scan and wins. An active cooler is kept but scanning
            // continues, so a later heater still overrides it.
            if (isHeater && bState.func_177229_b(BlockStateProperties.field_208190_q)) {
                state = MachineState.HEATER;
                break;
            }
            if (isCoolerBlock && bState.func_177229_b(BlockStateProperties.field_208190_q)) {
                state = MachineState.COOLER;
            }
        }

        // Stored as 1 for a heater, 2 for a cooler and 0 for none. The zone is stored as 1 when
        // enclosed, which the cache branch compares against.
        int save = state == MachineState.HEATER ? 1 : (state == MachineState.COOLER ? 2 : 0);
        player.getPersistentData().func_74768_a("LastMachineState", save);
        player.getPersistentData().func_74768_a("LastMachineZone", playerIsEnclosed ? 1 : 0);

        return state;
    }
}
