// Stand-in for Forge 36's net.minecraftforge.fml.server.ServerLifecycleHooks (the running server).
package net.minecraftforge.fml.server;

import net.minecraft.server.MinecraftServer;

public class ServerLifecycleHooks {
    private static MinecraftServer currentServer;

    public static MinecraftServer getCurrentServer() { return currentServer; }

    /** Host-side: set when the server starts, null when it stops. */
    public static void setCurrentServer(MinecraftServer server) { currentServer = server; }
}
