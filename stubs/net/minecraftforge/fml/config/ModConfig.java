// Stand-in for Forge 36's net.minecraftforge.fml.config.ModConfig (only its Type: which file a config spec lives in).
package net.minecraftforge.fml.config;

public class ModConfig {
    public enum Type {
        COMMON, CLIENT, SERVER;

        public String extension() { return name().toLowerCase(java.util.Locale.ROOT); }
    }
}
