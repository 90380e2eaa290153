// Stand-in for Forge 36's net.minecraftforge.fml.network.PacketDistributor (who a packet goes to).
package net.minecraftforge.fml.network;

import java.util.List;
import java.util.function.Supplier;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

public class PacketDistributor<T> {
    public static final PacketDistributor<ServerPlayerEntity> PLAYER = new PacketDistributor<>();
    public static final PacketDistributor<Void> ALL = new PacketDistributor<>();

    public PacketTarget noArg() { return new PacketTarget(this, null); }
    /**
     * Calls the supplier at once, unlike Forge, which keeps it and calls it only when the packet
     * is sent.
     */
    public PacketTarget with(Supplier<T> target) { return new PacketTarget(this, target.get()); }

    public static class PacketTarget {
        private final PacketDistributor<?> distributor;
        private final Object target;

        PacketTarget(PacketDistributor<?> distributor, Object target) {
            this.distributor = distributor;
            this.target = target;
        }

        /** The players the packet reaches: the given one, or every player on the running server. */
        public List<? extends ServerPlayerEntity> getRecipients() {
            if (distributor == PLAYER) return target == null ? List.of() : List.of((ServerPlayerEntity) target);
            var server = ServerLifecycleHooks.getCurrentServer();
            return server == null ? List.of() : server.getPlayers();
        }
    }
}
