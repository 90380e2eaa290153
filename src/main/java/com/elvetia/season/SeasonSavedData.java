/*
 * Keeps the standalone season timeline for a server world as saved data. The season is never
 * stored directly: it is derived from the absolute day (total world time / 24000) plus the saved
 * dayOffset, taken modulo the sum of the four configured season lengths. Day ticks compare that
 * derived season with lastSeason to detect a change, post a SeasonChangedEvent, message every
 * player and sync all clients. Manual set and reset rewrite the saved fields, mark the data dirty
 * and sync.
 */
package com.elvetia.season;

import com.elvetia.ElveTiaMod;
import com.elvetia.config.ModConfig;
import com.elvetia.event.SeasonChangedEvent;
import com.elvetia.network.ModNetwork;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.server.ServerWorld;
import net.minecraft.world.storage.WorldSavedData;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.network.PacketDistributor;

public class SeasonSavedData extends WorldSavedData {

    /**
     * Key under which the world's data storage saves and looks up this instance.
     */
    public static final String DATA_NAME = "elvetia_season_data";

    /**
     * Days added to the absolute day before the cycle modulo; only setSeasonManually and
     * resetCycle change it.
     */
    private long dayOffset = 0L;
    /**
     * Season seen on the last day tick, used only to detect changes; null until the first tick or
     * after a reset.
     */
    private InternalSeason lastSeason = null;

    public SeasonSavedData() {
        super(DATA_NAME);
    }

    public static SeasonSavedData get(ServerWorld world) {
        // Returns null when the world has no data storage, so every caller checks the result for
        // null.
        if (world.func_217481_x() == null) return null;
        return world.func_217481_x()
                .func_215752_a(SeasonSavedData::new, DATA_NAME);
    }

    @Override
    public void func_76184_a(CompoundNBT nbt) {
        dayOffset = nbt.func_74763_f("dayOffset");
        // The season is saved by ordinal, so reordering InternalSeason constants would change the
        // meaning of saved worlds.
        if (nbt.func_74764_b("lastSeason"))
            lastSeason = InternalSeason.values()[nbt.func_74762_e("lastSeason")];
    }

    @Override
    public CompoundNBT func_189551_b(CompoundNBT nbt) {
        nbt.func_74772_a("dayOffset", dayOffset);
        if (lastSeason != null) nbt.func_74768_a("lastSeason", lastSeason.ordinal());
        return nbt;
    }

    // ── Core Logic ────────────────────────────────────────────────────────────

    public InternalSeason getCurrentSeason(ServerWorld world) {
        long absoluteDay = world.func_72820_D() / 24000L;
        return deriveSeasonFromDay(absoluteDay);
    }

    public int getDayInSeason(ServerWorld world) {
        long absoluteDay = world.func_72820_D() / 24000L;
        // Adding the cycle length before the second modulo keeps the result in 0..cycle-1 even if
        // absoluteDay + dayOffset is negative. The configured lengths must sum to more than zero,
        // since the modulo divides by it.
        long cycleDay = ((absoluteDay + dayOffset) % getCycleLength() + getCycleLength()) % getCycleLength();
        int sp = ModConfig.COMMON.springLength.get();
        int su = ModConfig.COMMON.summerLength.get();
        int au = ModConfig.COMMON.autumnLength.get();
        
        // Walks the cumulative season boundaries; with all lengths 30, cycleDay 75 is past 60 but
        // below 90, so autumn day 15.
        if (cycleDay < sp) return (int) cycleDay;
        if (cycleDay < sp + su) return (int) (cycleDay - sp);
        if (cycleDay < sp + su + au) return (int) (cycleDay - sp - su);
        return (int) (cycleDay - sp - su - au);
    }

    public int getSeasonLength() {
        // Falls back to the spring length before any day tick has set lastSeason.
        if (lastSeason == null) return ModConfig.COMMON.springLength.get();
        return getSeasonLengthFor(lastSeason);
    }

    public int getCycleLength() {
        return ModConfig.COMMON.springLength.get() + ModConfig.COMMON.summerLength.get() + ModConfig.COMMON.autumnLength.get() + ModConfig.COMMON.winterLength.get();
    }

    public void onDayTick(ServerWorld world) {
        InternalSeason current = getCurrentSeason(world);

        // The first tick only records the season, so a load or reset does not announce a change.
        if (lastSeason == null) {
            lastSeason = current;
            this.func_76185_a();
        }

        if (current != lastSeason) {
            InternalSeason previous = lastSeason;
            lastSeason = current;
            this.func_76185_a();
            ElveTiaMod.LOGGER.info("[ElveTia] Season changed: {} → {}", previous, current);

            // Posted after lastSeason is updated and marked dirty, so listeners see the new state.
            MinecraftForge.EVENT_BUS.post(new SeasonChangedEvent(world, previous, current, SeasonChangedEvent.SeasonSource.STANDALONE));

            String col = current == InternalSeason.SPRING ? "§a"
                    : current == InternalSeason.SUMMER ? "§e"
                    : current == InternalSeason.AUTUMN ? "§6"
                    : current == InternalSeason.WINTER ? "§b" : "§f";
            String msg = col + "❆ " + current.getDisplayName() + " has arrived! ❆";
            for (ServerPlayerEntity p : world.func_217369_A()) {
                p.func_145747_a(new StringTextComponent(msg), p.func_110124_au());
            }
        }

        // Runs on every tick, not just on a change, so clients stay in step with the day counter.
        syncToClients(world);
    }

    public void setSeasonManually(ServerWorld world, InternalSeason target) {
        long absoluteDay = world.func_72820_D() / 24000L;
        int sp = ModConfig.COMMON.springLength.get();
        int su = ModConfig.COMMON.summerLength.get();
        int au = ModConfig.COMMON.autumnLength.get();
        
        // Cycle day on which the target season begins, summing the lengths of the seasons before
        // it.
        int targetCycleStart = 0;
        switch (target) {
            case SPRING: targetCycleStart = 0; break;
            case SUMMER: targetCycleStart = sp; break;
            case AUTUMN: targetCycleStart = sp + su; break;
            case WINTER: targetCycleStart = sp + su + au; break;
        }
        
        long cycle = getCycleLength();
        // Picks the offset that puts today on that start day: with all lengths 30, cycle 120,
        // SUMMER start 30 and absolute day 250, (30-250)%120 = -100, +120 = 20, so (250+20)%120 =
        // 30, summer day 0.
        dayOffset = ((targetCycleStart - absoluteDay) % cycle + cycle) % cycle;
        // Setting lastSeason to the target stops the next day tick from announcing this change.
        lastSeason = target;
        this.func_76185_a();
        ElveTiaMod.LOGGER.info("[ElveTia] Season manually set to {}", target);
        syncToClients(world);
    }

    public void resetCycle(ServerWorld world) {
        dayOffset  = 0L;
        // Cleared so the next tick records the new season silently instead of announcing it.
        lastSeason = null;
        this.func_76185_a();
        ElveTiaMod.LOGGER.info("[ElveTia] Season cycle reset");
        syncToClients(world);
    }

    // ── Networking ────────────────────────────────────────────────────────────

    public void syncToClients(ServerWorld world) {
        InternalSeason current = getCurrentSeason(world);
        ModNetwork.CHANNEL.send(
                PacketDistributor.ALL.noArg(),
                new ModNetwork.SyncSeasonPacket(current, getDayInSeason(world), getSeasonLengthFor(current)));
    }

    public void syncToPlayer(ServerPlayerEntity player, ServerWorld world) {
        InternalSeason current = getCurrentSeason(world);
        ModNetwork.CHANNEL.send(
                PacketDistributor.PLAYER.with(() -> player),
                new ModNetwork.SyncSeasonPacket(current, getDayInSeason(world), getSeasonLengthFor(current)));
    }

    // ── Private Helpers ───────────────────────────────────────────────────────

    private InternalSeason deriveSeasonFromDay(long absoluteDay) {
        int sp = ModConfig.COMMON.springLength.get();
        int su = ModConfig.COMMON.summerLength.get();
        int au = ModConfig.COMMON.autumnLength.get();
        int wi = ModConfig.COMMON.winterLength.get();
        
        long cycle = sp + su + au + wi;
        // Same offset and modulo as getDayInSeason, so the two always agree on the cycle day.
        long cycleDay = ((absoluteDay + dayOffset) % cycle + cycle) % cycle;
        
        if (cycleDay < sp) return InternalSeason.SPRING;
        if (cycleDay < sp + su) return InternalSeason.SUMMER;
        if (cycleDay < sp + su + au) return InternalSeason.AUTUMN;
        return InternalSeason.WINTER;
    }

    public int getSeasonLengthFor(InternalSeason s) {
        switch (s) {
            case SPRING: return ModConfig.COMMON.springLength.get();
            case SUMMER: return ModConfig.COMMON.summerLength.get();
            case AUTUMN: return ModConfig.COMMON.autumnLength.get();
            case WINTER: return ModConfig.COMMON.winterLength.get();
            default: return 30;
        }
    }
}
