// Stand-in for Forge 36's net.minecraftforge.fml.network.NetworkRegistry (creates mod network channels).
package net.minecraftforge.fml.network;

import java.util.function.Predicate;
import java.util.function.Supplier;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.simple.SimpleChannel;

public class NetworkRegistry {
    /** The integrated client and server speak the same version: the channel connects when both sides accept it. */
    public static SimpleChannel newSimpleChannel(ResourceLocation name, Supplier<String> protocolVersion,
                                                 Predicate<String> clientAcceptedVersions, Predicate<String> serverAcceptedVersions) {
        String v = protocolVersion.get();
        // Forge tests these predicates when connecting, not here.
        return new SimpleChannel(name, clientAcceptedVersions.test(v) && serverAcceptedVersions.test(v));
    }
}
