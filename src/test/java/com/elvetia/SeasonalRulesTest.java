/*
 * Each test starts a fresh server, lets it run 41 ticks, fixes the seed of field_73012_v and sets
 * clear weather at time 2000. The tests then switch seasons with /dseason and measure the results
 * through the server's test helpers: block break speed, fishing, spawn checks, breeding,
 * interactions, kills, and the effects applied on a fixed tick rhythm. Two static rules are also
 * called directly: trade prices and spawn context. Switching season also clears every non-player
 * entity, so counts and new mobs start from an empty world.
 */
package com.elvetia;

import static org.junit.jupiter.api.Assertions.*;

import com.elvetia.npc.NPCManager;
import com.elvetia.npc.VillagerBehaviorManager;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.monster.StrayEntity;
import net.minecraft.entity.passive.AnimalEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.potion.Effect;
import net.minecraft.potion.Effects;
import net.minecraft.server.integrated.IntegratedServer;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Jobs 13-19: mining speed, mob spawns, fishing, breeding, mob drops, villagers, animals and mobs by season. */
class SeasonalRulesTest {
    IntegratedServer game;

    @BeforeEach
    void start(@TempDir Path dir) throws Exception {
        // A new temp directory per test keeps seasons and entities from leaking between tests.
        game = IntegratedServer.start(dir, 4, "survival", Set.of());
        for (int i = 0; i < 41; i++) game.tick();
        // A fixed seed makes the chance-based counts below repeat from run to run.
        game.world.field_73012_v.setSeed(14);
        game.world.func_241114_a_(2000);
        weather(false, false);
    }

    private void weather(boolean rain, boolean thunder) {
        // The arguments are clear time, rain time and the two flags. Clear time is 0 while
        // raining, so the rain is not cut short. The 200 ticks give rain and thunder time to fade
        // in.
        game.world.func_241113_a_(rain ? 0 : 100000, 100000, rain, thunder);
        for (int i = 0; i < 200; i++) game.tick();
    }

    private void season(String name) {
        game.command("/dseason set " + name);
        // Removes every non-player entity so that spawn, drop and baby counts after a switch only
        // see what the test adds.
        game.world.getEntities().removeIf(e -> !(e instanceof PlayerEntity));
        game.tick(); // the client takes the season and patches the biomes to it
    }

    private void set(int x, int y, int z, String block) { game.world.func_180501_a(new BlockPos(x, y, z), BlockState.parse(block), 3); }

    private <T extends Entity> T add(EntityType<T> type, int x, int z) {
        T e = type.func_200721_a(game.world);
        // Centres the entity on the block at height 64, the floor height used throughout.
        e.setPos(x + 0.5, 64, z + 0.5);
        game.world.func_217376_c(e);
        return e;
    }

    /**
     * Puts the block at y 64 and either stone or air three blocks above as the roof. breakBlock
     * reports "break speed X, ...", and the multiplier is cut out between the prefix and the first
     * comma; "break speed 1.25, ..." gives "1.25".
     */
    private String speed(String block, boolean roofed) {
        set(3, 64, 3, block);
        set(3, 67, 3, roofed ? "stone" : "air");
        String result = game.breakBlock(new BlockPos(3, 64, 3));
        return result.substring("break speed ".length(), result.indexOf(','));
    }

    @Test
    void softGroundAndIceBreakAtSeasonalSpeeds() {
        assertEquals("1.25", speed("dirt", false));
        season("spring"); // the client's own digging, as Forge fires it there, goes at the server's speed
        set(3, 64, 3, "dirt");
        // Starting speed 1.0F makes the new speed equal to the seasonal factor itself.
        PlayerEvent.BreakSpeed dig = new PlayerEvent.BreakSpeed(new PlayerEntity(game.mc.field_71441_e, "Player"),
                BlockState.parse("dirt"), 1.0F, new BlockPos(3, 64, 3));
        MinecraftForge.EVENT_BUS.post(dig);
        assertEquals(1.25F, dig.getNewSpeed());
        assertEquals("1.0", speed("dirt", true), "indoors");
        assertEquals("1.0", speed("stone", false));
        season("summer");
        assertEquals("0.9", speed("sand", false));
        weather(true, false);
        assertEquals("1.0", speed("sand", false), "summer rain");
        season("autumn");
        weather(false, false);
        assertEquals("1.1", speed("gravel", false));
        season("winter");
        assertEquals("0.7", speed("grass_block", false));
        // In winter, ice and snow blocks break at 1.25 whether roofed or not; the roof only
        // matters for soft ground.
        assertEquals("1.25", speed("ice", true));
        assertEquals("1.25", speed("snow_block", false));
    }

    /** The kinds the angler holds after 600 catches. */
    private Set<Item> catches() {
        // Every slot is emptied first, so the kinds found come only from these catches.
        game.player.field_71071_by.field_70462_a.replaceAll(s -> ItemStack.field_190927_a);
        // 600 casts are enough for the seeded random to reach every kind asserted below. Only
        // kinds are collected, so amounts do not matter.
        for (int i = 0; i < 600; i++) game.fish();
        Set<Item> kinds = new HashSet<>();
        for (ItemStack s : game.player.field_71071_by.field_70462_a) if (!s.func_190926_b()) kinds.add(s.func_77973_b());
        return kinds;
    }

    @Test
    void fishingLootFollowsTheSeason() {
        assertTrue(catches().containsAll(Set.of(Items.field_196087_aX, Items.field_221816_dr, Items.field_151055_y)));
        game.command("/dseason set summer");
        // assertEquals, not containsAll: by day in summer nothing but these two kinds may be
        // caught.
        assertEquals(Set.of(Items.field_196086_aW, Items.field_196088_aY), catches(), "no nautilus shells by day");
        game.world.func_241114_a_(15000);
        assertTrue(catches().contains(Items.field_205157_eZ));
        game.command("/dseason set autumn");
        assertTrue(catches().containsAll(Set.of(Items.field_151034_e, Items.field_151134_bR)));
        game.command("/dseason set winter");
        // The effect is absent before fishing, so the assertion after the catches shows that
        // winter fishing grants it.
        assertFalse(game.player.func_70644_a(Effects.field_188425_z));
        assertTrue(catches().contains(Items.field_221898_fg));
        assertTrue(game.player.func_70644_a(Effects.field_188425_z), "winter luck");
    }

    private int denied(EntityType<?> type, int times) {
        int n = 0;
        // Counts only the exact reply "spawn denied"; any other reply counts as allowed.
        for (int i = 0; i < times; i++) if (game.spawn(type, new BlockPos(3, 64, 3)).equals("spawn denied")) n++;
        return n;
    }

    private long count(Class<?> type) { return game.world.getEntities().stream().filter(type::isInstance).count(); }

    @Test
    void spawnsBySeasonAndStraysReplaceSkeletonsInWinter() {
        // Daytime denial is chance-based, so only some of the 100 tries are expected to fail; at
        // 15000, none may.
        assertTrue(denied(EntityType.field_200725_aD, 100) > 0, "spring daytime undead");
        game.world.func_241114_a_(15000);
        assertEquals(0, denied(EntityType.field_200725_aD, 100), "spring night");
        season("summer");
        assertEquals(5, denied(EntityType.field_200791_e, 5), "bats under open sky");
        set(3, 67, 3, "stone");
        assertEquals(0, denied(EntityType.field_200791_e, 5));
        season("autumn");
        assertEquals(0, denied(EntityType.field_200796_j, 100), "animals under a roof");
        set(3, 67, 3, "air");
        assertTrue(denied(EntityType.field_200796_j, 100) > 0);
        season("winter");
        assertTrue(denied(EntityType.field_200796_j, 100) > 0, "every biome snows in winter");
        // Each denied try must leave exactly one StrayEntity: season() had cleared the world, and
        // only this type yields strays.
        int strays = denied(EntityType.field_200741_ag, 60);
        assertTrue(strays > 0);
        assertEquals(strays, count(StrayEntity.class));
    }

    /**
     * Starts from an empty world with two parents side by side. Each round calls func_146082_f on
     * both before breeding, then counts every animal for which func_70631_g_ is true. One baby per
     * breeding gives exactly times, so a count above times means extra babies.
     */
    private long babies(int times) {
        game.world.getEntities().removeIf(e -> !(e instanceof PlayerEntity));
        AnimalEntity a = add(EntityType.field_200796_j, 2, 2), b = add(EntityType.field_200796_j, 3, 2);
        for (int i = 0; i < times; i++) {
            a.func_146082_f(game.player);
            b.func_146082_f(game.player);
            game.breed(a, b);
        }
        return game.world.getEntities().stream().filter(e -> e instanceof AnimalEntity && ((AnimalEntity) e).func_70631_g_()).count();
    }

    @Test
    void extraBabiesInSpringAndAutumnAndInteractionRules() {
        assertTrue(babies(100) > 100);
        season("summer");
        // Summer gives exactly one per breeding.
        assertEquals(100, babies(100));
        season("autumn");
        assertTrue(babies(200) > 200);

        season("spring");
        AnimalEntity rabbit = add(EntityType.field_200736_ab, 2, 2);
        game.player.func_184611_a(Hand.MAIN_HAND, new ItemStack(Items.field_151172_bF));
        game.interact(rabbit);
        assertTrue(rabbit.func_70880_s(), "rabbits take carrots in spring");

        season("winter");
        AnimalEntity cow = add(EntityType.field_200796_j, 2, 2), bear = add(EntityType.field_200786_Z, 4, 2);
        AnimalEntity roofed = add(EntityType.field_200796_j, 6, 2);
        set(6, 70, 2, "stone");
        // Only the roofed animal and the bear are expected to take the item, so two are enough.
        game.player.func_184611_a(Hand.MAIN_HAND, new ItemStack(Items.field_151015_O, 2));
        assertEquals("nothing happened", game.interact(cow), "outdoors in winter a cow cannot breed");
        // The refused cow reads 6000 from func_70874_b after the interaction.
        assertEquals(6000, cow.func_70874_b());
        assertEquals("fed minecraft:cow", game.interact(roofed));
        bear.func_70873_a(6000);
        game.interact(bear);
        // The bear was set to 6000 first, and the interaction must leave it unchanged.
        assertEquals(6000, bear.func_70874_b());
    }

    /**
     * Kills 60 fresh entities and sums the stack sizes of matching drops, so one drop of three
     * counts as 3.
     */
    private int drops(EntityType<? extends LivingEntity> type, Item item) {
        int n = 0;
        for (int i = 0; i < 60; i++)
            for (ItemEntity drop : game.kill(add(type, 2, 2))) if (drop.func_92059_d().func_77973_b() == item) n += drop.func_92059_d().func_190916_E();
        return n;
    }

    @Test
    void mobDropsFollowTheSeason() {
        assertTrue(drops(EntityType.field_200737_ac, Items.field_221603_aE) > 0);
        assertEquals(0, drops(EntityType.field_200796_j, Items.field_151116_aA));
        season("summer");
        assertTrue(drops(EntityType.field_200796_j, Items.field_151116_aA) > 0);
        season("autumn");
        assertTrue(drops(EntityType.field_200741_ag, Items.field_151103_aS) > 0);
        season("winter");
        assertTrue(drops(EntityType.field_200786_Z, Items.field_196086_aW) > 0);
    }

    /** To the next tick both the villager (every 80) and the animal (every 100) rules act on. */
    private void tickToRule() {
        // 400 is the least common multiple of 80 and 100. The do-while always ticks at least once,
        // so from a value of 800 it moves on to 1200 instead of stopping.
        do game.tick(); while (game.world.func_82737_E() % 400 != 0);
    }

    private void effects(LivingEntity e, Effect... expected) {
        // Compares the whole set of effect types, so a missing or an extra effect fails. Calling
        // it with none expected asserts the entity has no effects.
        assertEquals(Set.of(expected), Set.copyOf(e.func_70651_bq().stream().map(i -> i.func_188419_a()).toList()), e.toString());
    }

    @Test
    void villagersMoveBySeasonAndPricesFollowIt() {
        // The second villager is roofed by the stone at y 70 and must get no effect in spring.
        LivingEntity v = add(EntityType.field_200756_av, 5, 5), roofed = add(EntityType.field_200756_av, 8, 5);
        set(8, 70, 5, "stone");
        tickToRule();
        effects(v, Effects.field_76424_c);
        effects(roofed);
        assertEquals(85, VillagerBehaviorManager.adjustTradePrice(100, game.world));
        // A base price of 1 stays 1 under the spring reduction that turns 100 into 85.
        assertEquals(1, VillagerBehaviorManager.adjustTradePrice(1, game.world));
        season("summer");
        // A fresh villager is needed because season() removed the old one.
        v = add(EntityType.field_200756_av, 5, 5);
        tickToRule();
        effects(v);
        game.world.func_241114_a_(6000);
        tickToRule();
        // Only at time 6000 does the summer villager get this effect; at 2000 it had none.
        effects(v, Effects.field_76421_d);
        assertEquals(100, VillagerBehaviorManager.adjustTradePrice(100, game.world));
        season("autumn");
        v = add(EntityType.field_200756_av, 5, 5);
        tickToRule();
        effects(v, Effects.field_76424_c);
        assertEquals(90, VillagerBehaviorManager.adjustTradePrice(100, game.world));
        season("winter");
        v = add(EntityType.field_200756_av, 5, 5);
        tickToRule();
        effects(v);
        weather(true, false);
        tickToRule();
        // Winter rain raises the effect to amplifier 1.
        assertEquals(1, v.func_70660_b(Effects.field_76421_d).func_76458_c());
        assertEquals(120, VillagerBehaviorManager.adjustTradePrice(100, game.world));
    }

    @Test
    void animalsAndMobsTakeSeasonalEffectsAndWinterIceKeepsFishAway() {
        AnimalEntity baby = add(EntityType.field_200796_j, 2, 2);
        // Passing -24000 to func_70873_a makes this animal the one that stays without effects in
        // spring.
        baby.func_70873_a(-24000);
        LivingEntity cow = add(EntityType.field_200796_j, 4, 2), bee = add(EntityType.field_226289_e_, 6, 2);
        tickToRule();
        effects(cow, Effects.field_76428_l);
        effects(baby);
        effects(bee, Effects.field_76428_l, Effects.field_76424_c);
        season("summer");
        cow = add(EntityType.field_200796_j, 4, 2);
        game.world.func_241114_a_(6000);
        tickToRule();
        effects(cow, Effects.field_76421_d);
        season("autumn");
        cow = add(EntityType.field_200796_j, 4, 2);
        LivingEntity bear = add(EntityType.field_200786_Z, 6, 2);
        tickToRule();
        effects(cow, Effects.field_76443_y);
        effects(bear, Effects.field_76443_y, Effects.field_76424_c);
        // Same effect in autumn, but at amplifier 0 for the cow and 1 for the bear.
        assertEquals(List.of(0, 1), List.of(cow.func_70660_b(Effects.field_76443_y).func_76458_c(), bear.func_70660_b(Effects.field_76443_y).func_76458_c()));

        season("winter");
        set(2, 63, 2, "snow_block");
        cow = add(EntityType.field_200796_j, 2, 2);
        LivingEntity zombie = add(EntityType.field_200725_aD, 4, 2), wolf = add(EntityType.field_200724_aC, 6, 2);
        bear = add(EntityType.field_200786_Z, 8, 2);
        tickToRule();
        effects(cow, Effects.field_76421_d);
        effects(zombie);
        effects(wolf, Effects.field_76424_c);
        effects(bear, Effects.field_76424_c, Effects.field_76420_g);
        weather(true, true);
        tickToRule();
        // The zombie type gets no effect until the weather turns to thunder.
        effects(zombie, Effects.field_76421_d);

        // The block at y 62; the ice placed above it at y 63 is what blocks the fish type.
        BlockPos water = new BlockPos(10, 62, 10);
        assertTrue(NPCManager.canSpawnInContext(EntityType.field_203780_j, game.world, water));
        set(10, 63, 10, "ice");
        assertFalse(NPCManager.canSpawnInContext(EntityType.field_203780_j, game.world, water));
        // At the same ice-covered spot, the zombie type is still allowed.
        assertTrue(NPCManager.canSpawnInContext(EntityType.field_200725_aD, game.world, water));
        // In spring the ice no longer matters.
        game.command("/dseason set spring");
        assertTrue(NPCManager.canSpawnInContext(EntityType.field_203780_j, game.world, water));
    }
}
