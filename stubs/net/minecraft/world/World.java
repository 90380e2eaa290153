// Stand-in for Minecraft 1.16.5's net.minecraft.world.World (plain working subset for the ElveTia mod).
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.particles.IParticleData;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.ChunkPos;
import net.minecraft.util.registry.DynamicRegistries;
import net.minecraft.util.registry.Registry;
import net.minecraft.util.registry.RegistryKey;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.biome.Biomes;
import net.minecraft.world.gen.Heightmap;
import net.minecraft.world.storage.IWorldInfo;

/**
 * A dimension: blocks in a map (absent = air, y 0..255), a biome per column, entities, time and weather.
 * A client-side mirror (ClientWorld) shares all of it with the server world it shows.
 */
public class World implements IWorld {
    /** OVERWORLD */
    public static final RegistryKey<World> field_234918_g_ = RegistryKey.func_240903_a_(Registry.field_239699_ae_, new ResourceLocation("minecraft", "overworld"));

    /** Everything a world and its mirrors share. */
    protected static final class Shared implements IWorldInfo {
        public final Map<BlockPos, BlockState> blocks = new HashMap<>();
        public final Map<BlockPos, Integer> lightSources = new HashMap<>();
        public final Set<Long> chunks = new LinkedHashSet<>();
        public final Map<Long, Biome> biomes = new HashMap<>();
        public Biome defaultBiome = Biomes.PLAINS;
        public final List<Entity> entities = new ArrayList<>();
        public int topY = -1;
        public long gameTime, dayTime;
        public boolean raining, thundering;
        public int clearWeatherTime, rainTime, thunderTime;
        public float rain, prevRain, thunder, prevThunder;
        public DynamicRegistries registries;

        @Override public boolean func_76059_o() { return raining; }
        @Override public boolean func_76061_m() { return thundering; }
    }

    /** isRemote */
    public final boolean field_72995_K;
    /** rand */
    public final Random field_73012_v = new Random();
    protected final Shared shared;
    private final RegistryKey<World> dimension;

    public World(RegistryKey<World> dimension, boolean isRemote) {
        this.dimension = dimension;
        this.field_72995_K = isRemote;
        this.shared = new Shared();
    }

    /** A world showing (and sharing) another world's state, e.g. the client's mirror of the server world. */
    protected World(World shared, boolean isRemote) {
        this.dimension = shared.dimension;
        this.field_72995_K = isRemote;
        this.shared = shared.shared;
    }

    private static long column(int x, int z) { return ChunkPos.asLong(x, z); }

    /** getWorldInfo */
    public IWorldInfo func_72912_H() { return shared; }

    // ---- blocks ----

    @Override
    public BlockState func_180495_p(BlockPos pos) {
        // Outside y 0..255 this gives plain air; vanilla gives void air there.
        if (pos.func_177956_o() < 0 || pos.func_177956_o() > 255) return Blocks.field_150350_a.func_176223_P();
        BlockState s = shared.blocks.get(pos);
        return s != null ? s : Blocks.field_150350_a.func_176223_P();
    }

    @Override
    public boolean func_180501_a(BlockPos pos, BlockState state, int flags) {
        // Flags are ignored: no neighbour updates or client sync, unlike vanilla.
        if (pos.func_177956_o() < 0 || pos.func_177956_o() > 255 || func_180495_p(pos) == state) return false;
        BlockPos key = new BlockPos(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
        if (state.func_196958_f()) {
            shared.blocks.remove(key);
        } else {
            shared.blocks.put(key, state);
            shared.chunks.add(column(pos.func_177958_n() >> 4, pos.func_177952_p() >> 4));
            shared.topY = Math.max(shared.topY, pos.func_177956_o());
        }
        int light = state.getLightValue();
        if (light > 0) shared.lightSources.put(key, light);
        else shared.lightSources.remove(key);
        return true;
    }

    /** setBlockState with flags 3. */
    public boolean func_175656_a(BlockPos pos, BlockState state) { return func_180501_a(pos, state, 3); }

    @Override
    public boolean func_217377_a(BlockPos pos, boolean isMoving) {
        return func_180501_a(pos, func_204610_c(pos).func_206883_i(), 3 | (isMoving ? 64 : 0));
    }

    @Override
    public boolean func_175667_e(BlockPos pos) {
        // Here a chunk counts as loaded once a non-air block was placed in it; vanilla asks
        // whether it is in memory.
        return shared.chunks.contains(column(pos.func_177958_n() >> 4, pos.func_177952_p() >> 4));
    }

    @Override
    public int func_201676_a(Heightmap.Type type, int x, int z) {
        for (int y = shared.topY; y >= 0; y--)
            if (type.func_222684_d().test(func_180495_p(new BlockPos(x, y, z)))) return y + 1;
        return 0;
    }

    /** canSeeSky: full sky light at pos, so no solid block with a full top at pos itself (its own sky light is 0) and only air above. */
    @Override
    public boolean func_226660_f_(BlockPos pos) {
        BlockState here = func_180495_p(pos);
        if (here.func_185904_a().func_76220_a() && here.func_224755_d(this, pos, Direction.UP)) return false;
        for (int y = shared.topY; y > pos.func_177956_o() && y >= 0; y--)
            if (!func_180495_p(new BlockPos(pos.func_177958_n(), y, pos.func_177952_p())).func_196958_f()) return false;
        return true;
    }

    /** Sky light: 15 open to the sky, else 0. Block light: the strongest source's level minus its distance (steps). */
    @Override
    public int func_226658_a_(LightType type, BlockPos pos) {
        if (type == LightType.SKY) return func_226660_f_(pos) ? 15 : 0;
        int best = 0;
        // Unlike vanilla, blocks never stop light: sky light is 15 or 0; block light drops one per
        // Manhattan step, so level 14 three blocks off gives 11.
        for (Map.Entry<BlockPos, Integer> e : shared.lightSources.entrySet()) {
            BlockPos s = e.getKey();
            int d = Math.abs(s.func_177958_n() - pos.func_177958_n()) + Math.abs(s.func_177956_o() - pos.func_177956_o())
                    + Math.abs(s.func_177952_p() - pos.func_177952_p());
            best = Math.max(best, e.getValue() - d);
        }
        return best;
    }

    /** getLightSubtracted: the brighter of sky light minus amount and block light. */
    public int getLightSubtracted(BlockPos pos, int amount) {
        return Math.max(func_226658_a_(LightType.SKY, pos) - amount, func_226658_a_(LightType.BLOCK, pos));
    }

    // ---- biomes ----

    @Override
    public Biome func_226691_t_(BlockPos pos) {
        // One biome per x,z column at every height; vanilla keeps one per 4x4x4 cell.
        Biome b = shared.biomes.get(column(pos.func_177958_n(), pos.func_177952_p()));
        return b != null ? b : shared.defaultBiome;
    }

    public void setBiome(int x, int z, Biome biome) { shared.biomes.put(column(x, z), biome); }

    public void setDefaultBiome(Biome biome) { shared.defaultBiome = biome; }

    /** getDynamicRegistries */
    public DynamicRegistries func_241828_r() {
        if (shared.registries == null) shared.registries = new DynamicRegistries();
        return shared.registries;
    }

    // ---- entities ----

    public List<Entity> getEntities() { return shared.entities; }

    /** getEntitiesWithinAABB: entities of the class whose position lies in the box and that pass the filter. */
    public <T extends Entity> List<T> func_175647_a(Class<? extends T> clazz, AxisAlignedBB box, @Nullable Predicate<? super T> filter) {
        List<T> out = new ArrayList<>();
        for (Entity e : new ArrayList<>(shared.entities)) {
            // Tests the entity's position, where vanilla tests its bounding box against the box.
            if (!clazz.isInstance(e) || !box.contains(e.func_226277_ct_(), e.func_226278_cu_(), e.func_226281_cx_())) continue;
            T t = clazz.cast(e);
            if (filter == null || filter.test(t)) out.add(t);
        }
        return out;
    }

    /** addEntity: false if an entity with the same UUID is already in the world. */
    @Override
    public boolean func_217376_c(Entity entity) {
        for (Entity e : shared.entities) if (e == entity || e.func_110124_au().equals(entity.func_110124_au())) return false;
        shared.entities.add(entity);
        return true;
    }

    /** addParticle: only the client shows particles; a server world ignores it. */
    public void func_195594_a(IParticleData particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
    }

    // ---- time and weather ----

    @Override
    public boolean func_201670_d() { return field_72995_K; }

    /** getDimensionKey */
    public RegistryKey<World> func_234923_W_() { return dimension; }

    /** getGameTime */
    public long func_82737_E() { return shared.gameTime; }

    /** getDayTime */
    public long func_72820_D() { return shared.dayTime; }

    /** getRainStrength, interpolated between the last two ticks. */
    public float func_72867_j(float partialTicks) { return shared.prevRain + (shared.rain - shared.prevRain) * partialTicks; }

    /** getThunderStrength, scaled by the rain strength. */
    public float func_72819_i(float partialTicks) {
        return (shared.prevThunder + (shared.thunder - shared.prevThunder) * partialTicks) * func_72867_j(partialTicks);
    }

    /** isRaining */
    public boolean func_72896_J() { return func_72867_j(1.0F) > 0.2F; }

    /** isThundering */
    public boolean func_72911_I() { return func_72819_i(1.0F) > 0.9F; }

    /** isRainingAt: rain falls on pos (raining, open sky, nothing above, a rainy biome warm enough). */
    public boolean func_175727_C(BlockPos pos) {
        if (!func_72896_J() || !func_226660_f_(pos)) return false;
        if (func_201676_a(Heightmap.Type.MOTION_BLOCKING, pos.func_177958_n(), pos.func_177952_p()) > pos.func_177956_o()) return false;
        Biome biome = func_226691_t_(pos);
        return biome.func_201851_b() == Biome.RainType.RAIN && biome.func_225486_c(pos) >= 0.15F;
    }

    /** Host side: the weather as the level data keeps it, and the rain and thunder strength it shows. */
    public String describeWeather() {
        return String.format("raining %s, thundering %s, clear time %d, rain time %d, thunder time %d (rain %.2f, thunder %.2f)",
                shared.raining, shared.thundering, shared.clearWeatherTime, shared.rainTime, shared.thunderTime, shared.rain, shared.thunder);
    }

    /** Host side: one tick of time and weather, as vanilla's weather cycle (timers count down and toggle). */
    public void tickTimeAndWeather() {
        // Ignores the doWeatherCycle and doDaylightCycle game rules, which vanilla honours.
        Shared s = shared;
        if (s.clearWeatherTime > 0) {
            s.clearWeatherTime--;
            s.thunderTime = s.thundering ? 0 : 1;
            s.rainTime = s.raining ? 0 : 1;
            s.thundering = false;
            s.raining = false;
        } else {
            if (s.thunderTime > 0) {
                if (--s.thunderTime == 0) s.thundering = !s.thundering;
            } else {
                s.thunderTime = s.thundering ? field_73012_v.nextInt(12000) + 3600 : field_73012_v.nextInt(168000) + 12000;
            }
            if (s.rainTime > 0) {
                if (--s.rainTime == 0) s.raining = !s.raining;
            } else {
                s.rainTime = s.raining ? field_73012_v.nextInt(12000) + 12000 : field_73012_v.nextInt(168000) + 12000;
            }
        }
        s.prevThunder = s.thunder;
        s.thunder = Math.max(0.0F, Math.min(1.0F, s.thunder + (s.thundering ? 0.01F : -0.01F)));
        s.prevRain = s.rain;
        s.rain = Math.max(0.0F, Math.min(1.0F, s.rain + (s.raining ? 0.01F : -0.01F)));
        s.gameTime++;
        s.dayTime++;
    }
}
