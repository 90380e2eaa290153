// Stand-in for Minecraft 1.16.5's net.minecraft.entity.player.ServerPlayerEntity (plain working subset for the ElveTia mod).
package net.minecraft.entity.player;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.server.ServerWorld;

public class ServerPlayerEntity extends PlayerEntity {
    public final MinecraftServer field_71133_b;

    public ServerPlayerEntity(MinecraftServer server, ServerWorld world, String name) {
        super(world, name);
        this.field_71133_b = server;
    }

    /** getServerWorld */
    public ServerWorld func_71121_q() { return (ServerWorld) field_70170_p; }
}
