/*
 * Builds the mod's common Forge config spec. The static block constructs one ModConfig on a fresh
 * builder, whose constructor defines every setting, and only then builds the spec, so COMMON's
 * handles and COMMON_SPEC describe the same entries. The constructor nests the seasons, weather,
 * gameplay and audio sections inside one outer "elvetia" section. Each push needs a matching pop
 * so that the next section is a sibling rather than a child. The order of the define calls, not
 * the order of the fields, sets the order of keys in the generated file.
 */
package com.elvetia.config;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * All gameplay tuning lives here.
 */
public class ModConfig {

    /**
     * Built from the same builder COMMON was constructed with, so it holds exactly the entries
     * that constructor defined.
     */
    public static final ForgeConfigSpec COMMON_SPEC;
    /**
     * Created in the static block; other code reads settings through these handles, which are tied
     * to COMMON_SPEC.
     */
    public static final ModConfig COMMON;

    // Season Lengths
    public final ForgeConfigSpec.IntValue springLength;
    /**
     * Like springLength, each season length accepts 1-365 days and defaults to 30.
     */
    public final ForgeConfigSpec.IntValue summerLength;
    public final ForgeConfigSpec.IntValue autumnLength;
    public final ForgeConfigSpec.IntValue winterLength;

    // Weather modifier values
    public final ForgeConfigSpec.IntValue springRainChance;
    public final ForgeConfigSpec.IntValue summerHeatwaveChance;
    public final ForgeConfigSpec.IntValue autumnFogChance;
    /**
     * Declared here but defined after winterSnowChance in the constructor, so in the generated
     * file the snow key comes before the blizzard key.
     */
    public final ForgeConfigSpec.IntValue winterBlizzardChance;

    /** Daily chance of normal falling snow in winter. */
    public final ForgeConfigSpec.IntValue winterSnowChance;

    /**
     * The only floating-point setting, bounded -1.0 to 2.0 with a default of 0.15, on the
     * biome-temperature scale rather than as a percent.
     */
    public final ForgeConfigSpec.DoubleValue freezingThreshold;
    public final ForgeConfigSpec.IntValue springCropBonusPercent;
    /**
     * The spec checks each key on its own, so nothing ties this window to the season lengths; a
     * 1-day season with a 4-day window is accepted.
     */
    public final ForgeConfigSpec.IntValue transitionDays;
    public final ForgeConfigSpec.IntValue bloomEventChance;
    /**
     * Measured in real-time minutes (1-60), while the heatwave and festival durations are in
     * in-game hours (1-24), so the units differ between these settings.
     */
    public final ForgeConfigSpec.IntValue bloomEventDurationMinutes;
    public final ForgeConfigSpec.IntValue heatwaveEventChance;
    public final ForgeConfigSpec.IntValue heatwaveDurationHours;
    public final ForgeConfigSpec.IntValue harvestFestivalChance;
    public final ForgeConfigSpec.IntValue harvestFestivalDurationHours;
    /**
     * A lower bound of 0 is allowed here, unlike the duration settings, whose minimum is 1.
     */
    public final ForgeConfigSpec.IntValue seasonalEventCooldownDays;

    // Gameplay toggles
    public final ForgeConfigSpec.BooleanValue enableFrostbiteDamage;
    public final ForgeConfigSpec.BooleanValue enableHeatwaveDamage;
    public final ForgeConfigSpec.BooleanValue enableSeasonalCropGrowth;
    public final ForgeConfigSpec.BooleanValue enableVillagerSeasonalBehavior;
    public final ForgeConfigSpec.BooleanValue enableAnimalMigration;
    public final ForgeConfigSpec.BooleanValue enableSnowAccumulation;
    public final ForgeConfigSpec.BooleanValue enableSeasonalStructures;
    public final ForgeConfigSpec.BooleanValue enableSeasonalMobSpawns;
    public final ForgeConfigSpec.BooleanValue enableSeasonalFishing;
    public final ForgeConfigSpec.BooleanValue enableSeasonalAnimalBreeding;
    public final ForgeConfigSpec.BooleanValue enableSeasonalLoot;
    public final ForgeConfigSpec.BooleanValue enableSeasonalMining;
    public final ForgeConfigSpec.BooleanValue enableSeasonalHunger;
    public final ForgeConfigSpec.BooleanValue enableSeasonalFireBehavior;
    public final ForgeConfigSpec.BooleanValue enablePlantGrowthChanges;
    public final ForgeConfigSpec.BooleanValue enableDayLengthChanges;
    public final ForgeConfigSpec.BooleanValue enableVillagerTradeChanges;
    public final ForgeConfigSpec.BooleanValue enableSeasonalSkyColor;
    public final ForgeConfigSpec.BooleanValue enableWaterEvaporation;

    // Audio
    public final ForgeConfigSpec.BooleanValue enableSeasonalAmbience;

    static {
        // The builder is local, so no other code can add entries after the spec is built.
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        // Must come before build(), because the spec is made from the entries defined on the
        // builder at that point.
        COMMON = new ModConfig(builder);
        COMMON_SPEC = builder.build();
    }

    /**
     * The constructor is public, but another instance on a different builder would define a
     * separate set of entries that is not linked to COMMON_SPEC.
     */
    public ModConfig(ForgeConfigSpec.Builder builder) {
        // Opens the outer section that every other section nests inside; the last pop in this
        // constructor closes it.
        builder.comment("Dynamic Seasons Weather Mod — Full Configuration").push("elvetia");

        builder.comment("Season Lengths in in-game days. Only used when Serene Seasons is NOT present.",
                "When Serene Seasons is installed, season length is controlled by SS config (default 24 days per sub-season).",
                "Both mods default to 30-day seasons. Only change if you want a different standalone cycle.")
                .push("seasons");
        springLength = builder.comment("Days in Spring (default 30, range 1-365)").defineInRange("springLength", 30, 1, 365);
        summerLength = builder.comment("Days in Summer (default 30, range 1-365)").defineInRange("summerLength", 30, 1, 365);
        autumnLength = builder.comment("Days in Autumn (default 30, range 1-365)").defineInRange("autumnLength", 30, 1, 365);
        winterLength = builder.comment("Days in Winter (default 30, range 1-365)").defineInRange("winterLength", 30, 1, 365);
        // Closes "seasons" so that "weather" is pushed as its sibling under "elvetia" rather than
        // inside it.
        builder.pop();

        builder.comment("Weather probability modifiers (0-100)").push("weather");
        springRainChance = builder.comment("Spring rain chance modifier").defineInRange("springRainChance", 50, 0, 100);
        summerHeatwaveChance = builder.comment("Summer heatwave chance modifier").defineInRange("summerHeatwaveChance", 30, 0, 100);
        autumnFogChance = builder.comment("Autumn fog/rain chance modifier").defineInRange("autumnFogChance", 40, 0, 100);
        winterSnowChance = builder.comment("Winter daily normal snow chance (0-100%)").defineInRange("winterSnowChance", 75, 0, 100);
        winterBlizzardChance = builder.comment("Winter daily blizzard chance (0-100%)").defineInRange("winterBlizzardChance", 7, 0, 100);
        freezingThreshold = builder.comment("Biome temperature below which snow and ice form (default 0.15)").defineInRange("freezingThreshold", 0.15, -1.0, 2.0);
        springCropBonusPercent = builder.comment("Spring crop growth bonus percent (target 20-30)").defineInRange("springCropBonusPercent", 25, 0, 100);
        transitionDays = builder.comment("Season-edge transition window in days").defineInRange("transitionDays", 4, 1, 15);
        bloomEventChance = builder.comment("Spring bloom daily event chance").defineInRange("bloomEventChance", 12, 0, 100);
        bloomEventDurationMinutes = builder.comment("Bloom event duration in real-time minutes").defineInRange("bloomEventDurationMinutes", 8, 1, 60);
        heatwaveEventChance = builder.comment("Summer heatwave daily event chance").defineInRange("heatwaveEventChance", 10, 0, 100);
        heatwaveDurationHours = builder.comment("Heatwave duration in in-game hours").defineInRange("heatwaveDurationHours", 6, 1, 24);
        harvestFestivalChance = builder.comment("Autumn harvest festival daily event chance").defineInRange("harvestFestivalChance", 10, 0, 100);
        harvestFestivalDurationHours = builder.comment("Harvest festival duration in in-game hours").defineInRange("harvestFestivalDurationHours", 6, 1, 24);
        seasonalEventCooldownDays = builder.comment("Minimum cooldown between same seasonal events").defineInRange("seasonalEventCooldownDays", 3, 0, 30);
        builder.pop();

        builder.comment("Toggle individual seasonal mechanics on or off.").push("gameplay");
        // The toggles up to enableSnowAccumulation have no per-key comment, so the file shows them
        // under the section comment only.
        enableFrostbiteDamage = builder.define("enableFrostbiteDamage", true);
        enableHeatwaveDamage = builder.define("enableHeatwaveDamage", true);
        enableSeasonalCropGrowth = builder.define("enableSeasonalCropGrowth", true);
        enableVillagerSeasonalBehavior = builder.define("enableVillagerSeasonalBehavior", true);
        enableAnimalMigration = builder.define("enableAnimalMigration", true);
        enableSnowAccumulation = builder.define("enableSnowAccumulation", true);
        // The one toggle that defaults to false, so this mechanic stays off unless a user turns it
        // on.
        enableSeasonalStructures = builder.define("enableSeasonalStructures", false);
        enableSeasonalMobSpawns = builder.comment("Seasonal mob spawn rate changes").define("enableSeasonalMobSpawns", true);
        enableSeasonalFishing = builder.comment("Seasonal fishing loot bonuses").define("enableSeasonalFishing", true);
        enableSeasonalAnimalBreeding = builder.comment("Seasonal breeding rates (twins in spring, blocked in winter)").define("enableSeasonalAnimalBreeding", true);
        enableSeasonalLoot = builder.comment("Seasonal mob drop bonuses").define("enableSeasonalLoot", true);
        enableSeasonalMining = builder.comment("Seasonal mining speed changes").define("enableSeasonalMining", true);
        enableSeasonalHunger = builder.comment("Seasonal hunger drain changes").define("enableSeasonalHunger", true);
        enableSeasonalFireBehavior = builder.comment("Fire spreads faster in summer, extinguishes in winter snow").define("enableSeasonalFireBehavior", true);
        enablePlantGrowthChanges = builder.comment("Seasonal plant growth (flowers in spring, dead bushes in autumn)").define("enablePlantGrowthChanges", true);
        enableDayLengthChanges = builder.comment("Longer days in summer, shorter in winter").define("enableDayLengthChanges", true);
        enableVillagerTradeChanges = builder.comment("Villager trade prices vary by season").define("enableVillagerTradeChanges", true);
        enableSeasonalSkyColor = builder.comment("Seasonal sky/fog color tinting (client-side)").define("enableSeasonalSkyColor", true);
        enableWaterEvaporation = builder.comment("Summer puddles slowly evaporate").define("enableWaterEvaporation", true);
        builder.pop();

        // The audio section is pushed without a comment, unlike the three sections before it.
        builder.push("audio");
        enableSeasonalAmbience = builder.define("enableSeasonalAmbience", true);
        builder.pop();

        // Closes the outer "elvetia" section, so every push in the constructor has a matching pop
        // before the static block calls build().
        builder.pop();
    }
}
