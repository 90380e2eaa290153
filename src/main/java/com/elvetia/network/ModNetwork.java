/*
 * Sets up one network channel and the two messages the server sends so the client can mirror
 * season state and body temperature. The channel and both messages must be registered on each side
 * before use. Each message encodes its fields into a buffer, is decoded on arrival, and has its
 * client work queued, which writes into ClientSeasonCache.
 */
package com.elvetia.network;

import com.elvetia.season.ClientSeasonCache;
import com.elvetia.season.InternalSeason;
import com.elvetia.season.SeasonManager;

import java.util.function.Supplier;

import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.fml.network.NetworkRegistry;
import net.minecraftforge.fml.network.simple.SimpleChannel;

public class ModNetwork {

    private static final String PROTOCOL = "1";
    /**
     * Client and server must both report this exact version, or the connection is refused.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("elvetia", "main"),
            () -> PROTOCOL,
            PROTOCOL::equals,
            PROTOCOL::equals
    );

    public static void register() {
        // Ids are handed out in call order, 0 then 1, so both sides must register these messages
        // in the same order.
        int id = 0;
        CHANNEL.registerMessage(id++,
                SyncSeasonPacket.class,
                SyncSeasonPacket::encode,
                SyncSeasonPacket::decode,
                SyncSeasonPacket::handle);

        CHANNEL.registerMessage(id++,
                SyncBTPacket.class,
                SyncBTPacket::encode,
                SyncBTPacket::decode,
                SyncBTPacket::handle);
    }

    /* ---------- Season sync ---------- */

    public static class SyncSeasonPacket {
        /**
         * The ordinal is sent instead of the enum, so both sides need the same InternalSeason
         * order; an unknown index throws when decoding.
         */
        private final int seasonOrdinal;
        private final int dayInSeason;
        private final int totalDaysInSeason;  // total days of the current season

        public SyncSeasonPacket(InternalSeason season, int dayInSeason, int totalDaysInSeason) {
            this.seasonOrdinal = season.ordinal();
            this.dayInSeason = dayInSeason;
            this.totalDaysInSeason = totalDaysInSeason;
        }

        /**
         * Three ints in fixed order, 12 bytes; decode must read in the same order.
         */
        public static void encode(SyncSeasonPacket pkt, PacketBuffer buf) {
            buf.writeInt(pkt.seasonOrdinal);
            buf.writeInt(pkt.dayInSeason);
            buf.writeInt(pkt.totalDaysInSeason);
        }

        public static SyncSeasonPacket decode(PacketBuffer buf) {
            // Java evaluates arguments left to right, so the reads match the encode order.
            return new SyncSeasonPacket(
                    InternalSeason.values()[buf.readInt()],
                    buf.readInt(),
                    buf.readInt()
            );
        }

        public static void handle(SyncSeasonPacket pkt, Supplier<NetworkEvent.Context> ctx) {
            // Cache updates are queued onto the main thread instead of running on the network
            // thread.
            ctx.get().enqueueWork(() -> handleClient(pkt));
            ctx.get().setPacketHandled(true);
        }

        // Client only
        @OnlyIn(Dist.CLIENT)
        private static void handleClient(SyncSeasonPacket pkt) {
            // Incoming season data is ignored while Serene Seasons is present.
            if (SeasonManager.isSereneSeasonsLoaded()) {
                return; // Serene Seasons provides the season instead
            }
            ClientSeasonCache.update(
                    InternalSeason.values()[pkt.seasonOrdinal],
                    pkt.dayInSeason,
                    pkt.totalDaysInSeason
            );
        }
    }

    /* ---------- Body Temperature sync ---------- */

    public static class SyncBTPacket {
        private final float bodyTemperature;

        public SyncBTPacket(float bt) {
            this.bodyTemperature = bt;
        }

        public static void encode(SyncBTPacket pkt, PacketBuffer buf) {
            // One float, 4 bytes; decode reads it back the same way.
            buf.writeFloat(pkt.bodyTemperature);
        }

        public static SyncBTPacket decode(PacketBuffer buf) {
            return new SyncBTPacket(buf.readFloat());
        }

        public static void handle(SyncBTPacket pkt, Supplier<NetworkEvent.Context> ctx) {
            ctx.get().enqueueWork(() -> handleClient(pkt));
            ctx.get().setPacketHandled(true);
        }

        @OnlyIn(Dist.CLIENT)
        private static void handleClient(SyncBTPacket pkt) {
            // Only stores the value; the cache's consumers decide how to use it.
            ClientSeasonCache.setBodyTemperature(pkt.bodyTemperature);
        }
    }
}
