// Stand-in for Forge 36's net.minecraftforge.fml.ModLoadingContext (per-mod registration of config specs).
package net.minecraftforge.fml;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    private final Map<String, Map<ModConfig.Type, ForgeConfigSpec>> configs = new HashMap<>();
    private String activeModId = "minecraft";

    public static ModLoadingContext get() { return INSTANCE; }

    /**
     * Stores the spec only; Forge also builds a ModConfig with its file.
     */
    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        configs.computeIfAbsent(activeModId, k -> new EnumMap<>(ModConfig.Type.class)).put(type, spec);
    }

    /** Host-side: the mod being constructed (its registrations are remembered under its id). */
    public void setActiveMod(String modId) { activeModId = modId; }

    /** Host-side: the config specs the mod registered, by type. */
    public Map<ModConfig.Type, ForgeConfigSpec> getConfigs(String modId) { return configs.getOrDefault(modId, Map.of()); }
}
