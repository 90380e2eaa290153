/*
 * Checks each item the mod adds by using it in a running game. The results are read back from
 * messages, inventory counts, stack sizes, item damage, block states, effects and saved player
 * data. Every test starts from a new game ticked 41 times, with fixed weather and an emptied
 * message list, so message assertions see only what the test caused. All tests share the helpers
 * hold, last, count and set. hold returns the stack actually held, so a test can watch that same
 * stack shrink or take damage.
 */
package com.elvetia;

import static org.junit.jupiter.api.Assertions.*;

import com.elvetia.block.ModBlocks;
import com.elvetia.effect.ModEffects;
import com.elvetia.item.ModItems;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.CropsBlock;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.IDyeableArmorItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.server.integrated.IntegratedServer;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.fml.RegistryObject;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Job 21 (and the block items of job 20): the mod's tools, potions, food and block items, each by its own use. */
class ItemsTest {
    IntegratedServer game;
    PlayerEntity p;

    @BeforeEach
    void start(@TempDir Path dir) throws Exception {
        game = IntegratedServer.start(dir, 4, "survival", Set.of());
        p = game.player;
        ticks(41);
        game.world.func_241113_a_(12000, 0, false, false);
        // Cleared after the warm-up ticks, so last() and whole-list comparisons see only messages
        // the test itself produced.
        p.messages.clear();
    }

    void ticks(int n) { for (int i = 0; i < n; i++) game.tick(); }

    /**
     * The stack size is capped at 8 by Math.min against func_77639_j. A usable stack of 8 that is
     * consumed once therefore reads 7, and 8 afterwards means nothing was used.
     */
    ItemStack hold(RegistryObject<Item> item) {
        p.func_184611_a(Hand.MAIN_HAND, new ItemStack(item.get(), Math.min(8, item.get().func_77639_j())));
        return p.func_184614_ca();
    }

    String last() { return p.messages.get(p.messages.size() - 1); }

    /**
     * Sums stack sizes over every slot holding the item, so items spread across several slots
     * still add up.
     */
    int count(Item item) {
        int n = 0;
        for (int i = 0; i < p.field_71071_by.func_70302_i_(); i++)
            if (p.field_71071_by.func_70301_a(i).func_77973_b() == item) n += p.field_71071_by.func_70301_a(i).func_190916_E();
        return n;
    }

    /**
     * Returns the state read back from the world after placing, not the parsed one.
     */
    BlockState set(BlockPos pos, String state) {
        game.world.func_180501_a(pos, BlockState.parse(state), 3);
        return game.world.func_180495_p(pos);
    }

    /**
     * The first use happens in the starting spring, on day 1 of 30, so the whole seven-line report
     * is compared in order. Both uses write to one list, so after the switch to winter only chosen
     * lines and the final tip are checked.
     */
    @Test
    void calendarReportsSeasonDayWeatherAndTip() {
        hold(ModItems.SEASONAL_CALENDAR);
        game.useItem();
        assertEquals(List.of("§6=== Seasonal Calendar ===", "§a  Season: §fSpring", "§a  Day in season: §f1 / 30",
                "§a  Full cycle: §f120 days", "§a  World day: §f0", "§a  Weather: §fClear",
                "§a  ✿ Best time to plant and grow crops!"), p.messages);
        game.command("/dseason set winter");
        game.world.func_241113_a_(0, 6000, true, true);
        // 100 ticks pass after the weather call so that the second report reads the stormy state.
        ticks(100);
        game.useItem();
        assertTrue(p.messages.contains("§a  Season: §fWinter"));
        assertTrue(p.messages.contains("§a  Weather: §fThunderstorm / Blizzard"));
        assertEquals("§b  ❄ Equip Winter Coat to prevent frostbite!", last());
    }

    @Test
    void weatherWandCyclesForOpsOrCreativeAndRefusesOthers() {
        hold(ModItems.WEATHER_WAND);
        p.setPermissionLevel(1);
        assertEquals("FAIL", game.useItem());
        assertEquals("[action bar] §cNeeds Creative or OP level 2!", last());
        // After the refusal, 30 ticks pass and the world is still not raining, so the refused use
        // changed nothing.
        ticks(30);
        assertFalse(game.world.func_72896_J());

        p.setPermissionLevel(2);
        game.useItem();
        assertEquals("[action bar] §6Weather changed to: §9Rain", last());
        ticks(30);
        assertTrue(game.world.func_72896_J());
        assertFalse(game.world.func_72911_I());

        p.setPermissionLevel(0);
        p.setGameMode("creative");
        game.useItem();
        assertEquals("[action bar] §6Weather changed to: §8Thunderstorm", last());
        ticks(100);
        assertTrue(game.world.func_72911_I());
        game.useItem();
        assertEquals("[action bar] §6Weather changed to: §fClear Sky", last());
        ticks(100);
        assertFalse(game.world.func_72896_J());
    }

    @Test
    void seedSatchelAnnouncesItsBonus() {
        hold(ModItems.SEED_SATCHEL);
        assertEquals("CONSUME", game.useItem());
        assertEquals("[action bar] §aYour Seed Satchel is ready! Plant with extra speed this spring.", last());
    }

    @Test
    void springFertilizerBoneMealsTwiceInSpringOnceOtherwise() {
        BlockPos crop = new BlockPos(1, 64, 1);
        set(crop.func_177977_b(), "minecraft:farmland");
        int[] ages = new int[2];
        for (int i = 0; i < 2; i++) {
            if (i == 1) game.command("/dseason set summer");
            set(crop, "minecraft:wheat");
            ItemStack fertilizer = hold(ModItems.SPRING_FERTILIZER);
            game.world.field_73012_v.setSeed(7);
            assertEquals("CONSUME", game.useItemOn(crop));
            ages[i] = game.world.func_180495_p(crop).func_177229_b(CropsBlock.field_176488_a);
            assertEquals(7, fertilizer.func_190916_E(), "one right-click uses one");
        }
        assertTrue(ages[0] > ages[1] && ages[1] > 0, "spring " + ages[0] + ", summer " + ages[1]);
        // In creative the held stack must stay at 8, and using it on the farmland below the crop
        // gives PASS.
        p.setGameMode("creative");
        set(crop, "minecraft:wheat");
        ItemStack fertilizer = hold(ModItems.SPRING_FERTILIZER);
        game.useItemOn(crop);
        assertEquals(8, fertilizer.func_190916_E(), "none used in creative");
        assertEquals("PASS", game.useItemOn(crop.func_177977_b()), "not a crop");
    }

    @Test
    void protectionPotionsSetTheirNbtAndEffectAndClearEachOther() {
        CompoundNBT nbt = p.getPersistentData();
        // Read once. No ticks run between drinks, so each end time is compared against the same
        // now + 7200.
        long now = game.world.func_82737_E();
        ItemStack cooling = hold(ModItems.COOLING_POTION);
        game.useItem();
        assertEquals(7, cooling.func_190916_E());
        assertEquals(now + 7200, nbt.func_74763_f("elvetia_cooling_until"));
        assertTrue(p.func_70644_a(ModEffects.COOLING_PROTECTION.get()));

        // Each drink writes its own key and zeroes the other key. It also removes the other
        // potion's effect, so the two protections never hold at once.
        hold(ModItems.FROSTBITE_POTION);
        game.useItem();
        assertEquals(now + 7200, nbt.func_74763_f("elvetia_frostbite_until"));
        assertEquals(0, nbt.func_74763_f("elvetia_cooling_until"));
        assertTrue(p.func_70644_a(ModEffects.FROSTBITE_PROTECTION.get()));
        assertFalse(p.func_70644_a(ModEffects.COOLING_PROTECTION.get()));

        hold(ModItems.COOLING_POTION);
        game.useItem();
        assertEquals(0, nbt.func_74763_f("elvetia_frostbite_until"));
        assertFalse(p.func_70644_a(ModEffects.FROSTBITE_PROTECTION.get()));

        // Each potion's first tooltip line must be a translation whose key is tooltip.elvetia.
        // followed by the item's registry path.
        for (RegistryObject<Item> potion : List.of(ModItems.COOLING_POTION, ModItems.FROSTBITE_POTION)) {
            List<ITextComponent> tooltip = new ArrayList<>();
            potion.get().func_77624_a(new ItemStack(potion.get()), game.world, tooltip, ITooltipFlag.TooltipFlags.NORMAL);
            assertEquals("tooltip.elvetia." + potion.getId().getPath(), ((TranslationTextComponent) tooltip.get(0)).func_150268_i());
        }
    }

    @Test
    void foodAndDrinksFeedAndGiveTheirEffects() {
        // Winter stew appears twice: at index 1 in spring, and at index 5 after the switch to
        // winter. nutrition[i] is the exact food level each item gives starting from empty.
        List<RegistryObject<Item>> foods = List.of(ModItems.HOT_COCOA, ModItems.WINTER_STEW, ModItems.SPRING_SALAD,
                ModItems.AUTUMN_PIE, ModItems.APPLE_CIDER, ModItems.WINTER_STEW);
        int[] nutrition = {6, 10, 5, 8, 4, 10};
        hold(ModItems.AUTUMN_PIE);
        // Eating at full food is refused, which is why the loop drains food before each item.
        assertEquals("FAIL", game.useItem(), "not hungry");
        for (int i = 0; i < foods.size(); i++) {
            if (i == 5) game.command("/dseason set winter");
            while (p.getFoodLevel() > 0) p.func_71020_j(40);
            ItemStack food = hold(foods.get(i));
            game.useItem();
            assertEquals(nutrition[i], p.getFoodLevel(), foods.get(i).getId().getPath());
            assertEquals(7, food.func_190916_E());
            // Only the first two foods get per-item effect checks inside the loop. The winter
            // serving is checked after the loop ends.
            if (i == 0) {
                assertEquals(1, p.func_70660_b(Effects.field_76428_l).func_76458_c());
                assertEquals(3600, p.func_70660_b(Effects.field_76426_n).func_76459_b());
            }
            if (i == 1) {
                assertEquals(6000, p.func_70660_b(Effects.field_76426_n).func_76459_b());
                assertTrue(p.func_70644_a(Effects.field_76429_m));
                // Index 1 is the spring serving, so the winter-only effect must be missing.
                assertFalse(p.func_70644_a(Effects.field_204839_B), "slow falling only in winter");
            }
        }
        // After the winter serving, the effect asserted at 6000 ticks for index 1 must now have
        // amplifier 1, and the winter-only effect must be present.
        assertEquals(1, p.func_70660_b(Effects.field_76426_n).func_76458_c(), "winter stew's fire resistance II");
        assertTrue(p.func_70644_a(Effects.field_204839_B));
    }

    @Test
    void icePickBreaksIceFastAndTakesItsWater() {
        BlockPos ice = new BlockPos(2, 63, 2);
        set(ice, "minecraft:ice");
        ItemStack pick = hold(ModItems.ICE_PICK);
        // breakBlock returns text that starts with the break speed, here 15.0.
        assertTrue(game.breakBlock(ice).startsWith("break speed 15.0,"));
        set(ice, "minecraft:ice");
        assertEquals("CONSUME", game.useItemOn(ice));
        assertSame(Blocks.field_150350_a, game.world.func_180495_p(ice).func_177230_c());
        assertEquals(1, count(Items.field_151131_as));
        assertEquals("PASS", game.useItemOn(new BlockPos(3, 63, 3)), "not ice");
        // After the break, the use on ice and the use on plain ground, the pick has taken exactly
        // 1 point of damage.
        assertEquals(1, pick.func_77952_i());
    }

    @Test
    void snowShovelDigsSnowFastAndGivesSnowballs() {
        BlockPos snow = new BlockPos(3, 64, 3);
        set(snow, "minecraft:snow[layers=3]");
        ItemStack shovel = hold(ModItems.SNOW_SHOVEL);
        assertTrue(game.breakBlock(snow).startsWith("break speed 20.0,"));
        set(snow, "minecraft:snow[layers=3]");
        assertEquals("CONSUME", game.useItemOn(snow));
        assertSame(Blocks.field_150350_a, game.world.func_180495_p(snow).func_177230_c());
        int balls = count(Items.field_151126_ay);
        // No seed is set in this test, so the count can vary, and either 3 or 4 passes.
        assertTrue(balls == 3 || balls == 4, "snowballs " + balls);
        assertEquals("PASS", game.useItemOn(snow.func_177977_b()), "not snow");
        // As with the ice pick, one point of damage in total after the break and both uses.
        assertEquals(1, shovel.func_77952_i());
    }

    @Test
    void winterClothKeepsWarmAndClearsSnowSlownessAndBlizzardBlindness() {
        game.command("/dseason set winter");
        game.world.func_241114_a_(18000);
        float[] bt = new float[2];
        for (int i = 0; i < 2; i++) {
            if (i == 1)
                for (RegistryObject<Item> piece : List.of(ModItems.WINTER_CLOTH_HOOD, ModItems.WINTER_CLOTH_JACKET,
                        ModItems.WINTER_CLOTH_PANTS, ModItems.WINTER_CLOTH_BOOTS))
                    p.func_184201_a(((ArmorItem) piece.get()).func_185083_B_(), new ItemStack(piece.get()));
            // Reset to 37 before each run, so both readings start equal and only the gear differs.
            p.getPersistentData().func_74776_a("elvetia_bt", 37.0F);
            ticks(200);
            bt[i] = p.getPersistentData().func_74760_g("elvetia_bt");
        }
        assertTrue(bt[1] > bt[0], "body temperature with the set " + bt[1] + ", without " + bt[0]);

        set(new BlockPos(0, 63, 0), "minecraft:snow_block");
        p.func_195064_c(new EffectInstance(Effects.field_76421_d, 600, 0));
        p.func_195064_c(new EffectInstance(Effects.field_76440_q, 600, 0));
        ticks(60);
        assertFalse(p.func_70644_a(Effects.field_76421_d), "boots on snow in winter");
        // The storm weather is not set yet, so the second effect must stay.
        assertTrue(p.func_70644_a(Effects.field_76440_q), "no blizzard");
        game.world.func_241113_a_(0, 6000, true, true);
        ticks(120);
        assertFalse(p.func_70644_a(Effects.field_76440_q), "hood in a blizzard");

        game.command("/dseason set spring");
        p.func_195064_c(new EffectInstance(Effects.field_76421_d, 600, 0));
        ticks(60);
        // Back in spring, the first effect applied again must outlast 60 ticks even with the boots
        // on.
        assertTrue(p.func_70644_a(Effects.field_76421_d), "boots do nothing outside winter");
    }

    @Test
    void winterClothIsDyeableAndDrawnWithItsModelAndTextures() {
        ItemStack jacket = new ItemStack(ModItems.WINTER_CLOTH_JACKET.get());
        ((IDyeableArmorItem) jacket.func_77973_b()).func_200885_a(jacket, 0x3355FF);
        p.func_184201_a(EquipmentSlotType.CHEST, jacket);
        p.func_184201_a(EquipmentSlotType.LEGS, new ItemStack(ModItems.WINTER_CLOTH_PANTS.get()));
        String frame = String.join("\n", game.frame());
        String t = "texture elvetia:textures/models/armor/winter_cloth_layer_";
        assertTrue(frame.contains("tint #A06540\nmodel WinterArmorModel " + t + "2.png parts [right_leg 5.0x13.0x5.0, left_leg"), frame);
        assertTrue(frame.contains(t + "2_overlay.png parts [right_leg"), frame);
        assertTrue(frame.contains("tint #3355FF\nmodel WinterArmorModel " + t + "1.png parts [body 10.0x14.0x6.0, right_arm"), frame);
        assertTrue(frame.contains(t + "1_overlay.png parts [body"), frame);
    }

    @Test
    void butterflyNetCatchesDyeOnlyInSpring() {
        ItemStack net = hold(ModItems.BUTTERFLY_NET);
        game.world.field_73012_v.setSeed(1);
        for (int i = 0; i < 12; i++) assertEquals("SUCCESS", game.useItem());
        int caught = count(Items.field_196116_bh) + count(Items.field_222081_ls);
        assertTrue(caught > 0);
        assertEquals(caught, net.func_77952_i());
        assertEquals(caught, p.messages.stream().filter(m -> m.contains("Caught a butterfly!")).count());
        game.command("/dseason set summer");
        assertEquals("FAIL", game.useItem());
        assertEquals("[action bar] §cNo insects to catch outside of Spring!", last());
        // The refused summer use adds no damage.
        assertEquals(caught, net.func_77952_i());
    }

    @Test
    void iceLanternSnowsInWinterAndMeltsUnderTheSummerSun() {
        ItemStack lantern = hold(ModItems.ICE_LANTERN);
        game.world.sentParticles.clear();
        game.useItem();
        assertTrue(game.world.sentParticles.isEmpty(), "spring");
        game.command("/dseason set winter");
        game.useItem();
        assertEquals(30, game.world.sentParticles.stream().filter(l -> l.startsWith("minecraft:white_ash")).count());
        game.command("/dseason set summer");
        game.useItem();
        ticks(1);
        game.useItem();
        assertEquals(1, lantern.func_77952_i(), "worn once in five minutes");
        ticks(6000);
        game.useItem();
        assertEquals(2, lantern.func_77952_i());
    }

    @Test
    void leafRakeRakesLeavesIntoWheat() {
        ItemStack rake = hold(ModItems.LEAF_RAKE);
        BlockPos ground = new BlockPos(4, 63, 4);
        for (String leaves : List.of("oak_leaves", "spruce_leaves", "birch_leaves")) {
            set(ground.func_177984_a(), "minecraft:" + leaves);
            assertEquals("CONSUME", game.useItemOn(ground));
            assertSame(Blocks.field_150350_a, game.world.func_180495_p(ground.func_177984_a()).func_177230_c());
        }
        assertTrue(count(Items.field_151015_O) >= 3 && count(Items.field_151015_O) <= 9);
        assertEquals(3, rake.func_77952_i());
        // The last leaves were raked away, so a fourth use finds none and returns PASS.
        assertEquals("PASS", game.useItemOn(ground), "no leaves");
    }

    @Test
    void sunshadeUmbrellaShadesItsHolderOnDrySummerDays() {
        game.command("/dseason set summer");
        game.world.func_241114_a_(6000);
        ticks(700);
        assertTrue(p.func_70644_a(Effects.field_76419_f), "midday heat without the umbrella");
        ItemStack umbrella = hold(ModItems.SUNSHADE_UMBRELLA);
        ticks(20);
        assertFalse(p.func_70644_a(Effects.field_76419_f));
        assertTrue(p.func_70644_a(Effects.field_76426_n));
        // Runs 6000 minus the value func_82737_E returns. For example, a value of 761 means 5239
        // more ticks. By then the umbrella must have taken exactly 1 point of damage.
        ticks((int) (6000 - game.world.func_82737_E()));
        assertEquals(1, umbrella.func_77952_i());

        // Rain, and then dry autumn, must each remove the second effect within 60 ticks.
        game.world.func_241113_a_(0, 6000, true, false);
        ticks(60);
        assertFalse(p.func_70644_a(Effects.field_76426_n), "rain");
        game.world.func_241113_a_(6000, 0, false, false);
        game.command("/dseason set autumn");
        ticks(60);
        assertFalse(p.func_70644_a(Effects.field_76426_n), "autumn");
    }

    @Test
    void blockItemsPlaceTheirBlocks() {
        List<RegistryObject<Item>> items = List.of(ModItems.SCARECROW_BLOCK_ITEM, ModItems.HEATER_BLOCK_ITEM, ModItems.COOLING_BLOCK_ITEM);
        List<RegistryObject<Block>> blocks = List.of(ModBlocks.SCARECROW_BLOCK, ModBlocks.HEATER_BLOCK, ModBlocks.COOLING_BLOCK);
        // Items and blocks are paired by index. Each item is used on ground at x 0 to 2, z 5,
        // height 63. Its block must appear at height 64, and the stack drops from 8 to 7.
        for (int i = 0; i < 3; i++) {
            ItemStack stack = hold(items.get(i));
            game.useItemOn(new BlockPos(i, 63, 5));
            assertSame(blocks.get(i).get(), game.world.func_180495_p(new BlockPos(i, 64, 5)).func_177230_c());
            assertEquals(7, stack.func_190916_E());
        }
    }
}
