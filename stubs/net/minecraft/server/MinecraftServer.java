// Stand-in for Minecraft 1.16.5's net.minecraft.server.MinecraftServer (plain working subset for the ElveTia mod).
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.command.CommandSource;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.registry.RegistryKey;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

/** The integrated server: its worlds (the overworld, loaded from the game folder), players and commands. */
public class MinecraftServer {
    private final Path gameDir;
    private final Map<RegistryKey<World>, ServerWorld> worlds = new LinkedHashMap<>();
    private final CommandDispatcher<CommandSource> dispatcher = new CommandDispatcher<>();

    public MinecraftServer(Path gameDir) {
        this.gameDir = gameDir;
        worlds.put(World.field_234918_g_, new ServerWorld(this, World.field_234918_g_));
    }

    /** getWorld: the loaded world of the dimension, or null. */
    @Nullable
    public ServerWorld func_71218_a(RegistryKey<World> dimension) { return worlds.get(dimension); }


    /** The players of every world. */
    public List<ServerPlayerEntity> getPlayers() {
        List<ServerPlayerEntity> players = new ArrayList<>();
        for (ServerWorld w : worlds.values()) players.addAll(w.func_217369_A());
        return players;
    }

    public CommandDispatcher<CommandSource> getDispatcher() { return dispatcher; }

    public Path getGameDir() { return gameDir; }

    /** Saves every world (blocks, time, weather, saved data) into the game folder. */
    public void save() { for (ServerWorld w : worlds.values()) w.save(); }
}
