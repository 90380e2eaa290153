// Stand-in for Forge 36's net.minecraftforge.fml.network.simple.SimpleChannel (indexed messages to the integrated client).
package net.minecraftforge.fml.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.fml.network.PacketDistributor;

public class SimpleChannel {
    private record Codec<M>(int index, BiConsumer<M, PacketBuffer> encoder, Function<PacketBuffer, M> decoder,
                            BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {}

    private final ResourceLocation name;
    private final boolean connected;
    private final Map<Class<?>, Codec<?>> byType = new HashMap<>();
    private final Map<Integer, Codec<?>> byIndex = new HashMap<>();

    public SimpleChannel(ResourceLocation name, boolean connected) {
        this.name = name;
        this.connected = connected;
    }

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, PacketBuffer> encoder, Function<PacketBuffer, M> decoder,
                                    BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        if (byIndex.containsKey(index)) throw new IllegalArgumentException("Duplicate message index " + index + " on channel " + name);
        Codec<M> codec = new Codec<>(index, encoder, decoder, handler);
        byType.put(type, codec);
        byIndex.put(index, codec);
    }

    /** Encodes the message, and when it reaches a player the integrated client decodes it and runs its handler. */
    @SuppressWarnings("unchecked")
    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        Codec<M> codec = (Codec<M>) byType.get(message.getClass());
        if (codec == null) throw new IllegalArgumentException("Unregistered message " + message.getClass().getName() + " on channel " + name);
        PacketBuffer buf = new PacketBuffer();
        buf.writeInt(codec.index());
        codec.encoder().accept(message, buf);
        // Delivery happens at once on the calling thread, straight into receive, where Forge sends
        // the bytes over the connection and handles them later on the receiving side.
        if (!connected || target.getRecipients().isEmpty()) return;
        receive(buf);
    }

    @SuppressWarnings("unchecked")
    private <M> void receive(PacketBuffer buf) {
        Codec<M> codec = (Codec<M>) byIndex.get(buf.readInt());
        M message = codec.decoder().apply(buf);
        NetworkEvent.Context context = new NetworkEvent.Context();
        codec.handler().accept(message, () -> context);
    }
}
