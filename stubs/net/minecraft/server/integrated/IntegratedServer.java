// Stand-in for Minecraft 1.16.5's net.minecraft.server.integrated.IntegratedServer: the host's own loop (single player).
package net.minecraft.server.integrated;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.client.gui.DisplayEffectsScreen;
import net.minecraft.client.renderer.ActiveRenderInfo;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.client.world.DimensionRenderInfo;
import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.entity.AgeableEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.passive.AnimalEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.IDyeableArmorItem;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.item.Items;
import net.minecraft.potion.EffectInstance;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ActionResult;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.client.event.EntityViewRenderEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.BabyEntitySpawnEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingSpawnEvent;
import net.minecraftforge.event.entity.player.ItemFishedEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.event.world.SleepFinishedTimeEvent;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/**
 * One world, one player and the integrated client. Mods load once per process (as the game does); a world
 * can be started again from its folder. Each action returns what the game would show for it.
 */
public class IntegratedServer extends MinecraftServer {
    private static boolean modsLoaded;
    public final ServerWorld world;
    public final ServerPlayerEntity player;
    public final Minecraft mc = Minecraft.func_71410_x();
    private int clientTicks;
    /** The use key held down: each client tick it fires when the cooldown allows and uses the held item; fires counted. */
    public boolean useKeyDown;
    public int useKeyFires;

    public static IntegratedServer start(Path gameDir, int permissionLevel, String gameMode, Set<String> extraMods) throws Exception {
        if (!modsLoaded) {
            ModLoader.loadMods(gameDir, extraMods);
            modsLoaded = true;
        }
        return new IntegratedServer(gameDir, permissionLevel, gameMode);
    }

    private IntegratedServer(Path gameDir, int permissionLevel, String gameMode) {
        super(gameDir);
        ServerLifecycleHooks.setCurrentServer(this);
        world = func_71218_a(World.field_234918_g_);
        if (world.getLoadedChunks().isEmpty()) generateFlatGround();
        MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(world));
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(getDispatcher()));
        player = new ServerPlayerEntity(this, world, "Player");
        player.setPermissionLevel(permissionLevel);
        player.setGameMode(gameMode);
        player.setPos(0.5, world.func_201676_a(net.minecraft.world.gen.Heightmap.Type.MOTION_BLOCKING, 0, 0), 0.5);
        mc.field_71441_e = new ClientWorld(world);
        mc.field_71439_g = player;
        login();
    }

    /** A new world: a 32x32 grass plain, dirt below, surface at y 63. */
    private void generateFlatGround() {
        for (int x = -16; x < 16; x++)
            for (int z = -16; z < 16; z++) {
                for (int y = 60; y < 63; y++) world.func_180501_a(new BlockPos(x, y, z), Blocks.field_150346_d.func_176223_P(), 2);
                world.func_180501_a(new BlockPos(x, 63, z), Blocks.field_196658_i.func_176223_P(), 2);
            }
    }

    private static boolean post(Event event) { return MinecraftForge.EVENT_BUS.post(event); }

    // ── Ticks ────────────────────────────────────────────────────────────────

    /** One server tick, then one client tick. */
    public void tick() {
        post(new TickEvent.WorldTickEvent(LogicalSide.SERVER, TickEvent.Phase.START, world));
        world.tickTimeAndWeather();
        List<Chunk> chunks = new ArrayList<>(world.getLoadedChunks());
        Collections.shuffle(chunks, world.field_73012_v); // as the game's chunk provider does each tick
        // The random tick speed is fixed at 3 here. The game reads it from the randomTickSpeed
        // game rule, which defaults to 3.
        for (Chunk chunk : chunks) world.func_217441_a(chunk, 3);
        post(new TickEvent.WorldTickEvent(LogicalSide.SERVER, TickEvent.Phase.END, world));
        for (Entity entity : new ArrayList<>(world.getEntities())) {
            if (entity instanceof PlayerEntity) post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, (PlayerEntity) entity));
            if (!(entity instanceof LivingEntity) || !post(new LivingEvent.LivingUpdateEvent((LivingEntity) entity))) entity.tick();
            if (entity instanceof PlayerEntity) {
                PlayerEntity p = (PlayerEntity) entity;
                for (EquipmentSlotType slot : EquipmentSlotType.values()) {
                    ItemStack stack = p.func_184582_a(slot);
                    if (slot.func_188453_a() == EquipmentSlotType.Group.ARMOR && !stack.func_190926_b())
                        stack.func_77973_b().onArmorTick(stack, world, p);
                }
                post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, p));
            }
        }
        world.getEntities().removeIf(e -> !(e instanceof PlayerEntity) && !e.func_70089_S());
        clientTick();
    }

    public void clientTick() {
        mc.tickRightClickDelay();
        if (useKeyDown && mc.tryRightClick()) { useKeyFires++; useItem(); }
        post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        mc.getActiveRenderInfo().update(player); // the game renders between ticks, so the camera is at the player
        DimensionRenderInfo info = mc.field_71441_e.func_239132_a_();
        if (info.getWeatherParticleRenderHandler() != null)
            info.getWeatherParticleRenderHandler().render(clientTicks, mc.field_71441_e, mc, mc.getActiveRenderInfo());
        clientTicks++;
    }

    /** A rendered frame: HUD, fog, weather, worn armor, effect icons. Returns what it drew. */
    public List<String> frame() {
        // The partial tick stays at 1 here. The game passes the fraction of a tick that has passed
        // since the last tick.
        float pt = 1.0F;
        mc.beginFrame(pt);
        ActiveRenderInfo cam = mc.getActiveRenderInfo();
        cam.update(player);
        MatrixStack ms = new MatrixStack();
        post(new RenderGameOverlayEvent.Post(ms, new RenderGameOverlayEvent(ms, pt, mc.getMainWindow()), RenderGameOverlayEvent.ElementType.ALL));
        EntityViewRenderEvent.FogDensity density = new EntityViewRenderEvent.FogDensity(cam, pt, 0.1F);
        if (post(density)) RenderSystem.fogDensity(density.getDensity());
        post(new EntityViewRenderEvent.RenderFogEvent(cam, pt, 192.0F));
        EntityViewRenderEvent.FogColors colors = new EntityViewRenderEvent.FogColors(cam, pt, 0.7F, 0.8F, 1.0F);
        post(colors);
        RenderSystem.fogColor(colors.getRed(), colors.getGreen(), colors.getBlue());
        DimensionRenderInfo info = mc.field_71441_e.func_239132_a_();
        if (info.getWeatherRenderHandler() != null)
            info.getWeatherRenderHandler().render(clientTicks, pt, mc.field_71441_e, mc, new LightTexture(),
                    player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_());
        for (EquipmentSlotType slot : EquipmentSlotType.values()) {
            ItemStack stack = player.func_184582_a(slot);
            if (slot.func_188453_a() != EquipmentSlotType.Group.ARMOR || stack.func_190926_b()) continue;
            String texture = stack.func_77973_b().getArmorTexture(stack, player, slot, null);
            var model = stack.func_77973_b().getArmorModel(player, stack, slot, null);
            if (model == null || texture == null) continue;
            if (stack.func_77973_b() instanceof IDyeableArmorItem dyed) Minecraft.record(String.format("tint #%06X", dyed.func_200886_f(stack)));
            model.render(new ResourceLocation(texture));
            if (stack.func_77973_b() instanceof IDyeableArmorItem)
                model.render(new ResourceLocation(stack.func_77973_b().getArmorTexture(stack, player, slot, "overlay")));
        }
        int y = 2;
        for (EffectInstance effect : player.func_70651_bq()) {
            effect.func_188419_a().renderHUDEffect(effect, new AbstractGui() {}, ms, 2, y, 0, 1.0F);
            effect.func_188419_a().renderInventoryEffect(effect, new DisplayEffectsScreen<>(), ms, 120, y, 0);
            y += 24;
        }
        return new ArrayList<>(mc.frameLog);
    }

    // ── Player actions ───────────────────────────────────────────────────────

    /** Right-click with the held item; food and drinks are used up to the end. */
    public String useItem() {
        ItemStack held = player.func_184614_ca();
        ActionResult<ItemStack> result = held.func_77973_b().func_77659_a(world, player, Hand.MAIN_HAND);
        player.func_184611_a(Hand.MAIN_HAND, result.func_188398_b());
        // The item finishes at once here. The game keeps using it for its use duration over the
        // following ticks.
        if (player.func_184587_cr()) player.finishActiveItem();
        return result.func_188397_a().toString();
    }

    /** Right-click a block's top face with the held item; a block it sets above (a block item's, fire) posts Forge's place event. */
    public String useItemOn(BlockPos pos) {
        ItemStack held = player.func_184614_ca();
        ItemUseContext context = new ItemUseContext(player, Hand.MAIN_HAND, pos, Direction.UP);
        BlockPos target = pos.func_177984_a();
        BlockState before = world.func_180495_p(target);
        String result = held.func_77973_b().func_195939_a(context).toString();
        // Only the block above the clicked one is compared, so a block changed anywhere else posts
        // no place event. The game captures every block the use sets.
        if (world.func_180495_p(target) != before
                && post(new BlockEvent.EntityPlaceEvent(world, target, world.func_180495_p(target), player))) {
            world.func_180501_a(target, before, 3);
            return result + " (placement cancelled)";
        }
        return result;
    }

    /** Right-click the block itself (its own use, e.g. a switch). */
    public String useBlock(BlockPos pos) {
        BlockState state = world.func_180495_p(pos);
        return state.func_177230_c().func_225533_a_(state, world, pos, player, Hand.MAIN_HAND,
                new BlockRayTraceResult(new Vector3d(pos.func_177958_n() + 0.5, pos.func_177956_o() + 1, pos.func_177952_p() + 0.5),
                        Direction.UP, pos, false)).toString();
    }

    /** Break a block with the held item: break speed, then the break event; drops the block's item. */
    public String breakBlock(BlockPos pos) {
        BlockState state = world.func_180495_p(pos);
        ItemStack held = player.func_184614_ca();
        PlayerEvent.BreakSpeed speed = new PlayerEvent.BreakSpeed(player, state, held.func_77973_b().func_150893_a(held, state), pos);
        String speedText = post(speed) ? "cancelled" : String.valueOf(speed.getNewSpeed());
        if (post(new BlockEvent.BreakEvent(world, pos, state, player))) return "break speed " + speedText + ", break cancelled";
        world.func_217377_a(pos, false);
        // The drop is the block's own item alone. The game rolls the block's loot table instead,
        // so the tool, its enchantments and silk touch change nothing here.
        ItemStack drop = new ItemStack(state.func_177230_c().func_199767_j());
        if (!player.func_184812_l_() && !drop.func_190926_b())
            world.func_217376_c(new ItemEntity(world, pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5, drop));
        return "break speed " + speedText + ", broke " + state;
    }

    /** Right-click an entity: the interact event, then feeding its breeding item to an animal ready to breed (age 0). */
    public String interact(Entity target) {
        if (post(new PlayerInteractEvent.EntityInteract(player, Hand.MAIN_HAND, target))) return "interaction cancelled";
        ItemStack held = player.func_184614_ca();
        // Only the held item and age 0 are checked. The game also requires that the animal is not
        // already in love, and it makes a fed baby grow up instead.
        if (target instanceof AnimalEntity && ((AnimalEntity) target).func_70877_b(held) && ((AnimalEntity) target).func_70874_b() == 0) {
            ((AnimalEntity) target).func_146082_f(player);
            if (!player.func_184812_l_()) held.func_190918_g(1);
            return "fed " + target.func_200600_R().getRegistryName();
        }
        return "nothing happened";
    }

    /** Reel in a catch: a cod, unless the event is cancelled; listeners only see a copy of it. */
    public List<ItemStack> fish() {
        NonNullList<ItemStack> drops = NonNullList.func_191196_a();
        // The catch is always one cod and goes straight into the inventory. The game rolls the
        // fishing loot table and spawns the catch at the bobber.
        drops.add(new ItemStack(Items.field_196086_aW));
        if (post(new ItemFishedEvent(player, drops))) return List.of();
        for (ItemStack stack : drops) player.field_71071_by.func_70441_a(stack.func_77946_l());
        return drops;
    }

    /** Two animals in love make a baby, unless the event cancels it. */
    public String breed(AnimalEntity a, AnimalEntity b) {
        if (!a.func_70878_b(b)) return "they cannot breed";
        AgeableEntity child = a.func_241840_a(world, b);
        BabyEntitySpawnEvent event = new BabyEntitySpawnEvent(a, b, child, player);
        boolean cancelled = post(event);
        a.func_70875_t();
        b.func_70875_t();
        a.func_70873_a(6000);
        b.func_70873_a(6000);
        if (cancelled || event.getChild() == null) return "no baby";
        event.getChild().func_70873_a(-24000); // setChild(true)
        event.getChild().func_70012_b(a.func_226277_ct_(), a.func_226278_cu_(), a.func_226281_cx_(), 0, 0);
        world.func_217376_c(event.getChild());
        return "baby " + event.getChild();
    }

    /** A natural spawn at a position: the spawn check, then the spawn unless denied. */
    public String spawn(EntityType<?> type, BlockPos pos) {
        Entity entity = type.func_200721_a(world);
        if (!(entity instanceof MobEntity)) return "not a mob";
        entity.setPos(pos.func_177958_n() + 0.5, pos.func_177956_o(), pos.func_177952_p() + 0.5);
        LivingSpawnEvent.CheckSpawn check = new LivingSpawnEvent.CheckSpawn((MobEntity) entity, world);
        boolean cancelled = post(check);
        // A DEFAULT result spawns the mob with no further check. The game then applies the mob's
        // own spawn rules.
        if (cancelled || check.getResult() == Event.Result.DENY) return "spawn denied";
        world.func_217376_c(entity);
        return "spawned " + entity;
    }

    /** A mob dies: its drops go through the drops event onto the ground. */
    public List<ItemEntity> kill(LivingEntity entity) {
        List<ItemEntity> drops = new ArrayList<>();
        // The drops list starts empty and no death event is posted. In the game, the loot table
        // fills the drops before this event.
        entity.func_70606_j(0);
        if (post(new LivingDropsEvent(entity, DamageSource.field_76377_j, drops))) drops.clear();
        drops.forEach(world::func_217376_c);
        return drops;
    }

    /** Sleep through the night: the time jumps to the next morning the event settles on. */
    public long sleep() {
        long next = world.func_72820_D() + 24000L;
        SleepFinishedTimeEvent event = new SleepFinishedTimeEvent(world, next - next % 24000L, world.func_72820_D());
        post(event);
        world.func_241114_a_(event.getNewTime());
        return event.getNewTime();
    }

    public void login() {
        if (!world.getEntities().contains(player)) world.func_217376_c(player);
        post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    public void logout() {
        post(new PlayerEvent.PlayerLoggedOutEvent(player));
        world.getEntities().remove(player);
    }

    /** Runs a command line as the player; returns the command's result. */
    public int command(String line) {
        return Commands.handleCommand(getDispatcher(), source(), line);
    }

    /** What the chat's tab key offers for a partly typed command line. */
    public List<String> suggest(String line) {
        return getDispatcher().suggest(line.startsWith("/") ? line.substring(1) : line, source());
    }

    private CommandSource source() { return new CommandSource(this, world, player, player.getPermissionLevel()); }
}
