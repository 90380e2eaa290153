// Stand-in for Minecraft 1.16.5's net.minecraft.world.server.ServerWorld (plain working subset for the ElveTia mod).
package net.minecraft.world.server;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.particles.IParticleData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.util.registry.RegistryKey;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.gen.Heightmap;
import net.minecraft.world.storage.DimensionSavedDataManager;
import net.minecraftforge.registries.ForgeRegistries;

/** The server's world of a dimension: chunk ticks, weather and time setters, saved data, saving to its folder. */
public class ServerWorld extends World implements IServerWorld {
    private final MinecraftServer server;
    private final DimensionSavedDataManager savedData;
    private final Map<Long, Chunk> chunkObjects = new HashMap<>();
    /** Particle packets sent to players ("type x y z xcount"), for the host to show; the host may clear it. */
    public final List<String> sentParticles = new ArrayList<>();

    public ServerWorld(MinecraftServer server, RegistryKey<World> dimension) {
        super(dimension, false);
        this.server = server;
        this.savedData = new DimensionSavedDataManager(getFolder().resolve("data"));
        load();
    }

    /** This dimension's folder: the game folder for the overworld, else dimensions/<ns>/<path>. */
    public Path getFolder() {
        ResourceLocation id = func_234923_W_().func_240901_a_();
        return func_234923_W_() == World.field_234918_g_ ? server.getGameDir()
                : server.getGameDir().resolve("dimensions").resolve(id.getNamespace()).resolve(id.getPath());
    }

    /** getServer */
    public MinecraftServer func_73046_m() { return server; }

    @Override
    public ServerWorld func_201672_e() { return this; }

    /** getPlayers: the players in this world. */
    public List<ServerPlayerEntity> func_217369_A() {
        List<ServerPlayerEntity> players = new ArrayList<>();
        for (Entity e : getEntities()) if (e instanceof ServerPlayerEntity) players.add((ServerPlayerEntity) e);
        return players;
    }

    /** getSavedData */
    public DimensionSavedDataManager func_217481_x() { return savedData; }

    /** setWeather: clear time; weatherTime as both rain and thunder timers; raining and thundering now. */
    public void func_241113_a_(int clearWeatherTime, int weatherTime, boolean raining, boolean thundering) {
        shared.clearWeatherTime = clearWeatherTime;
        shared.rainTime = weatherTime;
        shared.thunderTime = weatherTime;
        shared.raining = raining;
        shared.thundering = thundering;
    }

    /** setDayTime */
    public void func_241114_a_(long time) { shared.dayTime = time; }

    /** spawnParticle: sends the particles to every player within 32 blocks; returns how many got them. */
    public <T extends IParticleData> int func_195598_a(T type, double x, double y, double z, int count,
                                                         double xOffset, double yOffset, double zOffset, double speed) {
        int sent = 0;
        for (ServerPlayerEntity p : func_217369_A()) {
            double dx = p.func_226277_ct_() - x, dy = p.func_226278_cu_() - y, dz = p.func_226281_cx_() - z;
            if (dx * dx + dy * dy + dz * dz < 32 * 32) sent++;
        }
        if (sent > 0) sentParticles.add(type.func_197555_a() + " " + x + " " + y + " " + z + " x" + count);
        return sent;
    }

    /** Host side: the loaded chunks, i.e. the chunks that hold blocks. */
    public List<Chunk> getLoadedChunks() {
        List<Chunk> list = new ArrayList<>();
        for (long key : shared.chunks) list.add(chunkObjects.computeIfAbsent(key, k -> new Chunk(this, ChunkPos.fromLong(k))));
        return list;
    }

    /**
     * tickEnvironment: one chunk's environment tick. One time in 16, at a random column's surface, water freezes
     * and, while it rains, snow falls where the biome is cold enough; then randomTickSpeed random block ticks per
     * 16-block section.
     */
    public void func_217441_a(Chunk chunk, int randomTickSpeed) {
        int x0 = chunk.func_76632_l().func_180334_c(), z0 = chunk.func_76632_l().func_180333_d();
        if (field_73012_v.nextInt(16) == 0) {
            BlockPos top = func_205770_a(Heightmap.Type.MOTION_BLOCKING, new BlockPos(x0 + field_73012_v.nextInt(16), 0, z0 + field_73012_v.nextInt(16)));
            BlockPos below = top.func_177977_b();
            Biome biome = func_226691_t_(below);
            if (biome.func_201854_a(this, below)) func_175656_a(below, Blocks.field_150432_aD.func_176223_P());
            if (func_72896_J() && biome.func_201850_b(this, top)) func_175656_a(top, Blocks.field_150433_aE.func_176223_P());
        }
        for (int section = 0; section < 16 && randomTickSpeed > 0; section++) {
            for (int i = 0; i < randomTickSpeed; i++) {
                BlockPos pos = new BlockPos(x0 + field_73012_v.nextInt(16), section * 16 + field_73012_v.nextInt(16), z0 + field_73012_v.nextInt(16));
                BlockState state = func_180495_p(pos);
                if (state.func_204519_t()) state.func_177230_c().func_225542_b_(state, this, pos, field_73012_v);
            }
        }
    }

    /** Host side: writes time, weather, biomes and blocks to <folder>/world.txt and the dirty saved data to data/. */
    public void save() {
        List<String> lines = new ArrayList<>();
        lines.add("time " + shared.gameTime + " " + shared.dayTime);
        lines.add("weather " + shared.raining + " " + shared.thundering + " " + shared.clearWeatherTime + " " + shared.rainTime + " " + shared.thunderTime);
        lines.add("defaultbiome " + shared.defaultBiome.getRegistryName());
        shared.biomes.forEach((k, b) -> lines.add("biome " + (int) (long) k + " " + (int) (k >> 32) + " " + b.getRegistryName()));
        shared.blocks.forEach((p, s) -> lines.add("block " + p.func_177958_n() + " " + p.func_177956_o() + " " + p.func_177952_p() + " " + s));
        try {
            Files.createDirectories(getFolder());
            Files.write(getFolder().resolve("world.txt"), lines);
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        savedData.save(getFolder().resolve("data"));
    }

    private void load() {
        Path file = getFolder().resolve("world.txt");
        if (!Files.isRegularFile(file)) return;
        try {
            for (String line : Files.readAllLines(file)) {
                String[] w = line.split(" ", 5);
                switch (w[0]) {
                    case "time" -> { shared.gameTime = Long.parseLong(w[1]); shared.dayTime = Long.parseLong(w[2]); }
                    case "weather" -> {
                        func_241113_a_(Integer.parseInt(w[3]), 0, Boolean.parseBoolean(w[1]), Boolean.parseBoolean(w[2]));
                        shared.rainTime = Integer.parseInt(w[4].split(" ")[0]);
                        shared.thunderTime = Integer.parseInt(w[4].split(" ")[1]);
                        shared.rain = shared.prevRain = shared.raining ? 1.0F : 0.0F;
                        shared.thunder = shared.prevThunder = shared.thundering ? 1.0F : 0.0F;
                    }
                    case "defaultbiome" -> setDefaultBiome(ForgeRegistries.BIOMES.getValue(new ResourceLocation(w[1])));
                    case "biome" -> setBiome(Integer.parseInt(w[1]), Integer.parseInt(w[2]), ForgeRegistries.BIOMES.getValue(new ResourceLocation(w[3])));
                    case "block" -> {
                        BlockState state = BlockState.parse(w[4]);
                        if (state != null) func_180501_a(new BlockPos(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3])), state, 2);
                    }
                    default -> { }
                }
            }
        } catch (IOException | RuntimeException e) {
            throw new IllegalStateException("Could not load " + file, e);
        }
    }
}
