/*
 * Declares every item of the "elvetia" namespace through a DeferredRegister. Each field is a
 * RegistryObject whose supplier builds the item only when registration fires, and register(bus)
 * must be called with the mod event bus for that to happen; calling get() on a field before then
 * fails. Block items look up their block with ModBlocks ...get() inside the supplier, so those
 * block entries must already be registered when items are. Items fall into block items, seasonal
 * items, winter armor, winter tools and consumables, and general tools, all sharing the
 * TAB_SEASONS tab.
 */
package com.elvetia.item;

import com.elvetia.block.ModBlocks;
import com.elvetia.item.items.AppleCiderItem;
import com.elvetia.item.items.AutumnPieItem;
import com.elvetia.item.items.ButterflyNetItem;
import com.elvetia.item.items.CoolingPotionItem;
import com.elvetia.item.items.FrostbitePotionItem;
import com.elvetia.item.items.HotCocoaItem;
import com.elvetia.item.items.IceLanternItem;
import com.elvetia.item.items.IcePickItem;
import com.elvetia.item.items.LeafRakeItem;
import com.elvetia.item.items.SeasonalCalendarItem;
import com.elvetia.item.items.SeedSatchelItem;
import com.elvetia.item.items.SnowShovelItem;
import com.elvetia.item.items.SpringFertilizerItem;
import com.elvetia.item.items.SpringSaladItem;
import com.elvetia.item.items.SunshadeUmbrellaItem;
import com.elvetia.item.items.WeatherWandItem;
import com.elvetia.item.items.WinterArmorItem;
import com.elvetia.item.items.WinterStewItem;

import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemTier;
import net.minecraft.item.Rarity;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ModItems {
    /**
     * The namespace string must match the one used for the mod's resources and blocks, or names
     * like "heater_block" resolve under a different id.
     */
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "elvetia");

    // ─── BLOCK ITEMS ─────────────────────────────────────────────────────────────
    public static final RegistryObject<Item> HEATER_BLOCK_ITEM = ITEMS.register("heater_block",
            () -> new BlockItem(ModBlocks.HEATER_BLOCK.get(),
                    new Item.Properties().func_200916_a(ModItemGroup.TAB_SEASONS)));

    public static final RegistryObject<Item> COOLING_BLOCK_ITEM = ITEMS.register("cooling_block",
            () -> new BlockItem(ModBlocks.COOLING_BLOCK.get(),
                    new Item.Properties().func_200916_a(ModItemGroup.TAB_SEASONS)));

    /**
     * Registered as "scarecrow", not "scarecrow_block", unlike the other two block items.
     */
    public static final RegistryObject<Item> SCARECROW_BLOCK_ITEM = ITEMS.register("scarecrow",
            () -> new BlockItem(ModBlocks.SCARECROW_BLOCK.get(),
                    new Item.Properties().func_200916_a(ModItemGroup.TAB_SEASONS)));

    // ─── SPRING ──────────────────────────────────────────────────────────────────
    public static final RegistryObject<Item> SEED_SATCHEL = ITEMS.register("seed_satchel",
            () -> new SeedSatchelItem(new Item.Properties().func_200916_a(ModItemGroup.TAB_SEASONS).func_200917_a(1)));

    public static final RegistryObject<Item> SPRING_FERTILIZER = ITEMS.register("spring_fertilizer",
            () -> new SpringFertilizerItem(new Item.Properties().func_200916_a(ModItemGroup.TAB_SEASONS).func_200917_a(64)));

    public static final RegistryObject<Item> SPRING_SALAD = ITEMS.register("spring_salad",
            () -> new SpringSaladItem(new Item.Properties().func_200916_a(ModItemGroup.TAB_SEASONS).func_200917_a(16)));

    /**
     * Tools such as this one also pass func_200918_c, with values 64, 100, 128, 200 and 300 across
     * the file.
     */
    public static final RegistryObject<Item> BUTTERFLY_NET = ITEMS.register("butterfly_net",
            () -> new ButterflyNetItem(new Item.Properties().func_200916_a(ModItemGroup.TAB_SEASONS).func_200917_a(1).func_200918_c(64)));

    // ─── SUMMER ──────────────────────────────────────────────────────────────────
    public static final RegistryObject<Item> COOLING_POTION = ITEMS.register("cooling_potion",
            () -> new CoolingPotionItem(new Item.Properties().func_200916_a(ModItemGroup.TAB_SEASONS).func_200917_a(16)));

    public static final RegistryObject<Item> SUNSHADE_UMBRELLA = ITEMS.register("sunshade_umbrella",
            () -> new SunshadeUmbrellaItem(new Item.Properties().func_200916_a(ModItemGroup.TAB_SEASONS).func_200917_a(1).func_200918_c(200)));

    // ─── AUTUMN ──────────────────────────────────────────────────────────────────
    public static final RegistryObject<Item> APPLE_CIDER = ITEMS.register("apple_cider",
            () -> new AppleCiderItem(new Item.Properties().func_200916_a(ModItemGroup.TAB_SEASONS).func_200917_a(16)));

    public static final RegistryObject<Item> AUTUMN_PIE = ITEMS.register("autumn_pie",
            () -> new AutumnPieItem(new Item.Properties().func_200916_a(ModItemGroup.TAB_SEASONS).func_200917_a(8)));

    public static final RegistryObject<Item> LEAF_RAKE = ITEMS.register("leaf_rake",
            () -> new LeafRakeItem(new Item.Properties().func_200916_a(ModItemGroup.TAB_SEASONS).func_200917_a(1).func_200918_c(128)));

    // ─── WINTER ARMOR ────────────────────────────────────────────────────────────
    public static final RegistryObject<Item> WINTER_CLOTH_HOOD = ITEMS.register("winter_cloth_hood",
            () -> new WinterArmorItem(SeasonalArmorMaterial.WINTER_CLOTH, EquipmentSlotType.HEAD,
                    new Item.Properties().func_200916_a(ModItemGroup.TAB_SEASONS)));

    public static final RegistryObject<Item> WINTER_CLOTH_JACKET = ITEMS.register("winter_cloth_jacket",
            () -> new WinterArmorItem(SeasonalArmorMaterial.WINTER_CLOTH, EquipmentSlotType.CHEST,
                    new Item.Properties().func_200916_a(ModItemGroup.TAB_SEASONS)));

    public static final RegistryObject<Item> WINTER_CLOTH_PANTS = ITEMS.register("winter_cloth_pants",
            () -> new WinterArmorItem(SeasonalArmorMaterial.WINTER_CLOTH, EquipmentSlotType.LEGS,
                    new Item.Properties().func_200916_a(ModItemGroup.TAB_SEASONS)));

    public static final RegistryObject<Item> WINTER_CLOTH_BOOTS = ITEMS.register("winter_cloth_boots",
            () -> new WinterArmorItem(SeasonalArmorMaterial.WINTER_CLOTH, EquipmentSlotType.FEET,
                    new Item.Properties().func_200916_a(ModItemGroup.TAB_SEASONS)));

    // ─── WINTER TOOLS ────────────────────────────────────────────────────────────
    public static final RegistryObject<Item> ICE_PICK = ITEMS.register("ice_pick",
            () -> new IcePickItem(new Item.Properties().func_200916_a(ModItemGroup.TAB_SEASONS).func_200917_a(1).func_200918_c(300)));

    /**
     * Built from ItemTier.IRON with 0.0f and -3.0f passed to SnowShovelItem, and unlike the other
     * tools it sets neither func_200917_a nor func_200918_c here.
     */
    public static final RegistryObject<Item> SNOW_SHOVEL = ITEMS.register("snow_shovel",
            () -> new SnowShovelItem(ItemTier.IRON, 0.0f, -3.0f,
                    new Item.Properties().func_200916_a(ModItemGroup.TAB_SEASONS)));

    public static final RegistryObject<Item> ICE_LANTERN = ITEMS.register("ice_lantern",
            () -> new IceLanternItem(new Item.Properties().func_200916_a(ModItemGroup.TAB_SEASONS).func_200917_a(1).func_200918_c(100)));

    // ─── WINTER CONSUMABLES ──────────────────────────────────────────────────────
    public static final RegistryObject<Item> FROSTBITE_POTION = ITEMS.register("frostbite_potion",
            () -> new FrostbitePotionItem(new Item.Properties().func_200916_a(ModItemGroup.TAB_SEASONS).func_200917_a(16)));

    public static final RegistryObject<Item> HOT_COCOA = ITEMS.register("hot_cocoa",
            () -> new HotCocoaItem(new Item.Properties().func_200916_a(ModItemGroup.TAB_SEASONS).func_200917_a(16)));

    public static final RegistryObject<Item> WINTER_STEW = ITEMS.register("winter_stew",
            () -> new WinterStewItem(new Item.Properties().func_200916_a(ModItemGroup.TAB_SEASONS).func_200917_a(8)));

    // ─── TOOLS ───────────────────────────────────────────────────────────────────
    public static final RegistryObject<Item> SEASONAL_CALENDAR = ITEMS.register("seasonal_calendar",
            () -> new SeasonalCalendarItem(new Item.Properties().func_200916_a(ModItemGroup.TAB_SEASONS).func_200917_a(1)));

    /**
     * The only item given a Rarity.
     */
    public static final RegistryObject<Item> WEATHER_WAND = ITEMS.register("weather_wand",
            () -> new WeatherWandItem(new Item.Properties().func_200916_a(ModItemGroup.TAB_SEASONS).func_200917_a(1).func_208103_a(Rarity.RARE)));

    /**
     * Must be called once during mod construction with the mod event bus; until then every
     * RegistryObject above is empty.
     */
    public static void register(IEventBus bus) {
        ITEMS.register(bus);
    }
}
