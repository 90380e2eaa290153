// Stand-in for Minecraft 1.16.5's net.minecraft.command.CommandSource (who runs a command: a player or the console).
package net.minecraft.command;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;

public class CommandSource {
    private static final UUID NIL_SENDER = new UUID(0L, 0L);

    /** The console's output (a console source has no player). */
    public final List<String> messages = new ArrayList<>();
    private final MinecraftServer server;
    private final ServerWorld world;
    private final PlayerEntity player;
    private final int permissionLevel;

    /** player: null for the console. */
    public CommandSource(MinecraftServer server, ServerWorld world, PlayerEntity player, int permissionLevel) {
        this.server = server;
        this.world = world;
        this.player = player;
        this.permissionLevel = permissionLevel;
    }

    public MinecraftServer func_197028_i() { return server; }
    public ServerWorld func_197023_e() { return world; }
    public PlayerEntity getEntity() { return player; }
    public boolean func_197034_c(int level) { return permissionLevel >= level; }

    /** sendFeedback: to the player's chat, or the console's list. */
    public void func_197030_a(ITextComponent message, boolean allowLogging) { deliver(message); }

    /** sendErrorMessage. */
    public void func_197021_a(ITextComponent message) { deliver(message); }

    private void deliver(ITextComponent message) {
        if (player != null) player.func_145747_a(message, NIL_SENDER);
        else messages.add(message.getString());
    }
}
