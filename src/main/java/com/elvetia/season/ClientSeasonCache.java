/*
 * Holds the season, day counts and body temperature the client last received through update and
 * setBodyTemperature, and uses the season to rewrite every registered biome's climate by
 * reflection. ensureBiomePatchState chooses a patch mode from the season. It applies that mode
 * when the mode changes, or every 40 ticks while a patch is active. It restores the saved climates
 * when leaving a patched mode or the seasonal dimension. patchBiomes saves each biome's original
 * climate values into originalClimateCache the first time it touches that biome. restoreBiomes
 * writes them back and empties the cache, so the next patch saves fresh originals.
 */
package com.elvetia.season;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.world.ClientWorld;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Client-side season cache.
 * Also patches biome climates on the client to match the current season.
 */
@OnlyIn(Dist.CLIENT)
public class ClientSeasonCache {

    private static InternalSeason currentSeason = InternalSeason.SPRING;
    private static int dayInSeason  = 0;
    /** Days per season (default 10, set via update). */
    private static int totalDays    = 10;
    /**
     * Body temperature as last given to setBodyTemperature; it starts at 37.0 and is stored with
     * no range check.
     */
    private static float playerBT = 37.0F;

    public static void setBodyTemperature(float bt) {
        playerBT = bt;
    }

    public static float getBodyTemperature() {
        return playerBT;
    }

    /**
     * Stores the values exactly as passed; a total of zero or less is tolerated because
     * getSeasonProgress then returns 0 instead of dividing.
     */
    public static void update(InternalSeason season, int day, int total) {
        currentSeason = season;
        dayInSeason   = day;
        totalDays     = total;
    }

    /**
     * NONE means no patch is in force; each other mode names the season whose climate values were
     * last written.
     */
    private enum PatchMode { NONE, WINTER, SUMMER, SPRING, AUTUMN }
    private static PatchMode activeMode = PatchMode.NONE;

    /**
     * A null world counts as non-seasonal; otherwise only the dimension whose key equals
     * World.field_234918_g_ is seasonal.
     */
    private static boolean isSeasonalDimension(World world) {
        if (world == null) return false;
        return world.func_234923_W_().equals(World.field_234918_g_);
    }

    public static void ensureBiomePatchState(ClientWorld world) {
        if (world == null) return;

        if (!isSeasonalDimension(world)) {
            if (activeMode != PatchMode.NONE) {
                // Restore has to run before activeMode is reset, because restoreBiomes returns at
                // once when activeMode is already NONE.
                restoreBiomes(world);
                activeMode = PatchMode.NONE;
            }
            return;
        }

        PatchMode targetMode = PatchMode.NONE;
        if      (currentSeason == InternalSeason.WINTER) targetMode = PatchMode.WINTER;
        else if (currentSeason == InternalSeason.SUMMER) targetMode = PatchMode.SUMMER;
        else if (currentSeason == InternalSeason.SPRING) targetMode = PatchMode.SPRING;
        else if (currentSeason == InternalSeason.AUTUMN) {
            // Autumn keeps the patch only while more than five days of the season remain.
            if ((totalDays - dayInSeason) > 5) {
                // With totalDays 10, day 4 leaves 6 days and keeps AUTUMN; day 5 leaves 5, so the
                // target drops to NONE and the biomes are restored.
                targetMode = PatchMode.AUTUMN;
            }
        }

        // Only trigger patch logic if mode has changed OR every 40 ticks while a patch is active
        if (activeMode != targetMode || (world.func_82737_E() % 40 == 0 && targetMode != PatchMode.NONE)) {
            // If mode changed, restore old state first
            if (activeMode != targetMode && activeMode != PatchMode.NONE) {
                // Restoring when moving between two patched seasons also clears the cache, so the
                // new patch records true originals rather than the previous season's values.
                restoreBiomes(world);
            }

            // On the 40-tick reapply the same values are written again, and no originals are
            // re-recorded because every biome is already cached.
            if (targetMode == PatchMode.WINTER) applyWinterPatch(world);
            else if (targetMode == PatchMode.SUMMER) applySummerPatch(world);
            else if (targetMode == PatchMode.SPRING) applySpringPatch(world);
            else if (targetMode == PatchMode.AUTUMN) applyAutumnPatch(world);
            
            activeMode = targetMode;
        } 
    }

    /**
     * Filled by patchBiomes only for biomes not yet present, and emptied by restoreBiomes after
     * writing the values back.
     */
    private static final Map<Biome, Object[]> originalClimateCache = new HashMap<>(); // [0]=float[], [1]=RainType, [2]=TemperatureModifier

    private static void applyWinterPatch(ClientWorld world) {
        // Winter sets temperature -1.0 with snow and the FROZEN modifier; the other three seasons
        // all use 0.4 with rain and no modifier.
        patchBiomes(world, -1.0f, Biome.RainType.SNOW, Biome.TemperatureModifier.FROZEN);
    }

    private static void applySummerPatch(ClientWorld world) {
        patchBiomes(world, 0.4f, Biome.RainType.RAIN, Biome.TemperatureModifier.NONE);
    }

    private static void applySpringPatch(ClientWorld world) {
        patchBiomes(world, 0.4f, Biome.RainType.RAIN, Biome.TemperatureModifier.NONE);
    }

    private static void applyAutumnPatch(ClientWorld world) {
        // Same climate as summer and spring
        patchBiomes(world, 0.4f, Biome.RainType.RAIN, Biome.TemperatureModifier.NONE);
    }

    /**
     * A null temp leaves temperatures unchanged and a null mod leaves the modifier; any reflection
     * exception is printed and the rest of the pass is abandoned.
     */
    private static void patchBiomes(ClientWorld world, Float temp, Biome.RainType rain, Biome.TemperatureModifier mod) {
        try {
            Field climateField = null;
            // The climate holder is the first declared Biome field whose type name contains
            // "Climate"; its own fields are then sorted by type into floats, the RainType field
            // and the TemperatureModifier field.
            for (Field f : Biome.class.getDeclaredFields()) {
                if (f.getType().getName().contains("Climate")) { climateField = f; break; }
            }
            if (climateField == null) return;
            climateField.setAccessible(true);
 
            List<Field> floatFields = new ArrayList<>();
            Field precipitationField = null;
            Field tempModifierField = null;
 
            for (Field f : climateField.getType().getDeclaredFields()) {
                if (f.getType() == float.class) {
                    floatFields.add(f);
                } else if (f.getType() == Biome.RainType.class) {
                    precipitationField = f;
                } else if (f.getType() == Biome.TemperatureModifier.class) {
                    tempModifierField = f;
                }
            }
 
            // At least one float and a precipitation field are needed, otherwise the method
            // returns before touching any biome.
            if (floatFields.isEmpty() || precipitationField == null) return;
 
            // Sorting by name gives a fixed order, so index 0 and each slot of the saved float
            // array refer to the same field in patch and restore.
            floatFields.sort(Comparator.comparing(Field::getName));
            for (Field f : floatFields) f.setAccessible(true);
            precipitationField.setAccessible(true);
            if (tempModifierField != null) tempModifierField.setAccessible(true);
 
            for (Biome b : ForgeRegistries.BIOMES.getValues()) {
                Object climate = climateField.get(b);
                if (climate == null) continue;
                // Saving only on first sight stops the periodic reapply from overwriting the
                // originals with already-patched values.
                if (!originalClimateCache.containsKey(b)) {
                    float[] orig = new float[floatFields.size()];
                    for (int i = 0; i < floatFields.size(); i++) {
                        orig[i] = floatFields.get(i).getFloat(climate);
                    }
                    Object originalTempMod = tempModifierField != null ? tempModifierField.get(climate) : null;
                    originalClimateCache.put(b, new Object[]{orig, precipitationField.get(climate), originalTempMod});
                }
                if (temp != null) {
                    // Sorted by their SRG names, the temperature (field_242461_c) comes before the downfall (field_242463_e)
                    floatFields.get(0).setFloat(climate, temp);
                }
                precipitationField.set(climate, rain);
                if (tempModifierField != null && mod != null) {
                    tempModifierField.set(climate, mod);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void restoreBiomes(ClientWorld world) {
        // Callers must invoke this before setting activeMode to NONE, or nothing is restored and
        // the cache keeps stale entries.
        if (activeMode == PatchMode.NONE) return;
        try {
            Field climateField = null;
            for (Field f : Biome.class.getDeclaredFields()) {
                if (f.getType().getName().contains("Climate")) { climateField = f; break; }
            }
            if (climateField == null) return;
            climateField.setAccessible(true);
 
            List<Field> floatFields = new ArrayList<>();
            Field precipitationField = null;
            Field tempModifierField = null;
 
            for (Field f : climateField.getType().getDeclaredFields()) {
                if (f.getType() == float.class) {
                    floatFields.add(f);
                } else if (f.getType() == Biome.RainType.class) {
                    precipitationField = f;
                } else if (f.getType() == Biome.TemperatureModifier.class) {
                    tempModifierField = f;
                }
            }
 
            if (floatFields.isEmpty() || precipitationField == null) return;
 
            floatFields.sort(Comparator.comparing(Field::getName));
            for (Field f : floatFields) f.setAccessible(true);
            precipitationField.setAccessible(true);
            if (tempModifierField != null) tempModifierField.setAccessible(true);
 
            // Only cached biomes are restored; the float count uses the smaller of the saved array
            // and the current field list so neither index runs past its end.
            for (Biome b : ForgeRegistries.BIOMES.getValues()) {
                Object[] orig = originalClimateCache.get(b);
                if (orig == null || orig.length < 2) continue;
                Object climate = climateField.get(b);
                if (climate == null) continue;
                float[] origFloats = (float[]) orig[0];
                int count = Math.min(origFloats.length, floatFields.size());
                for (int i = 0; i < count; i++) {
                    floatFields.get(i).setFloat(climate, origFloats[i]);
                }
                precipitationField.set(climate, orig[1]);
                if (tempModifierField != null && orig.length >= 3) {
                    tempModifierField.set(climate, orig[2]);
                }
            }
            // Clearing the cache lets the next patchBiomes call record fresh originals from the
            // restored climates.
            originalClimateCache.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static InternalSeason getSeason()          { return currentSeason; }
    public static int getDayInSeason()                 { return dayInSeason; }
    public static int getTotalDaysInSeason()            { return totalDays; }

    /** 0.0 → 1.0 progress through current season. */
    public static float getSeasonProgress() {
        // Day 5 of a 10-day season gives 5 / 10 = 0.5.
        if (totalDays <= 0) return 0f;
        return (float) dayInSeason / totalDays;
    }
}
