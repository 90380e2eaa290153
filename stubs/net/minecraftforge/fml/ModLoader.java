// Stand-in for Forge 36's net.minecraftforge.fml.ModLoader: the host's mod loading (construct, registries, configs, setup).
package net.minecraftforge.fml;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.InvocationTargetException;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.*;
import java.util.stream.Stream;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

public class ModLoader {
    /** Vanilla content, created (and registered) before any mod as the game's bootstrap does. */
    private static final String[] VANILLA = {"net.minecraft.block.Blocks", "net.minecraft.item.Items", "net.minecraft.potion.Effects",
            "net.minecraft.tileentity.TileEntityType", "net.minecraft.entity.EntityType", "net.minecraft.world.biome.Biomes"};

    public record LoadedMod(String modId, Object instance, IEventBus modEventBus) {}

    /**
     * Loads every mod named in a META-INF/mods.toml on the classpath. loadedModIds: the other mods the host has
     * (e.g. "sereneseasons"), reported by ModList together with the found ones.
     */
    public static List<LoadedMod> loadMods(Path gameDir, Set<String> loadedModIds) throws Exception {
        ClassLoader loader = ModLoader.class.getClassLoader();
        for (String name : VANILLA) {
            try { Class.forName(name, true, loader); } catch (ClassNotFoundException ignored) { }
        }
        Map<String, Class<?>> modClasses = new LinkedHashMap<>();
        for (URL url : Collections.list(loader.getResources("META-INF/mods.toml"))) {
            Config toml;
            try (Reader r = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                toml = new TomlParser().parse(r);
            }
            List<Config> mods = toml.getOrElse("mods", List.of());
            List<String> classNames = classNames(url);
            for (Config m : mods) {
                String id = m.get("modId");
                // A modId found twice replaces the earlier class here, where Forge refuses to
                // start with a duplicate-mod error.
                modClasses.put(id, findModClass(id, classNames, loader));
            }
        }
        Set<String> ids = new LinkedHashSet<>(List.of("minecraft", "forge"));
        ids.addAll(loadedModIds);
        ids.addAll(modClasses.keySet());
        ModList.get().setLoaded(ids);

        List<LoadedMod> loaded = new ArrayList<>();
        // Mods are constructed one by one in the order their mods.toml files were found, with no
        // sorting by declared dependencies as Forge does.
        for (Map.Entry<String, Class<?>> e : modClasses.entrySet()) {
            IEventBus bus = new EventBus();
            FMLJavaModLoadingContext.set(new FMLJavaModLoadingContext(bus));
            ModLoadingContext.get().setActiveMod(e.getKey());
            try {
                loaded.add(new LoadedMod(e.getKey(), e.getValue().getDeclaredConstructor().newInstance(), bus));
            } catch (InvocationTargetException x) {
                throw new IllegalStateException("Failed to construct mod " + e.getKey(), x.getCause());
            } finally {
                FMLJavaModLoadingContext.set(null);
                ModLoadingContext.get().setActiveMod("minecraft");
            }
        }
        for (IForgeRegistry<?> registry : ForgeRegistries.ALL)
            for (LoadedMod m : loaded) m.modEventBus().post(new RegistryEvent.Register<>(registry.getRegistryName(), registry));
        for (LoadedMod m : loaded)
            for (Map.Entry<ModConfig.Type, ForgeConfigSpec> c : ModLoadingContext.get().getConfigs(m.modId()).entrySet()) {
                Path file = gameDir.resolve("config").resolve(m.modId() + "-" + c.getKey().extension() + ".toml");
                // Client configs load here on any side and a missing file is left unwritten,
                // whereas Forge loads client configs only on the client and writes absent files
                // with their defaults.
                if (c.getKey() != ModConfig.Type.SERVER && Files.isRegularFile(file)) c.getValue().load(file);
            }
        // Only common and client setup fire here; Forge also fires events such as dedicated-server
        // setup and inter-mod messaging.
        for (LoadedMod m : loaded) m.modEventBus().post(new FMLCommonSetupEvent());
        if (FMLEnvironment.dist == Dist.CLIENT)
            for (LoadedMod m : loaded) m.modEventBus().post(new FMLClientSetupEvent());
        return loaded;
    }

    /** The classes beside the mods.toml: in its classpath directory or its jar. */
    private static List<String> classNames(URL modsToml) throws Exception {
        List<String> names = new ArrayList<>();
        if (modsToml.getProtocol().equals("jar")) {
            var jar = ((JarURLConnection) modsToml.openConnection()).getJarFile();
            jar.stream().map(e -> e.getName()).filter(n -> n.endsWith(".class")).forEach(n -> names.add(n));
        } else {
            Path root = Paths.get(modsToml.toURI()).getParent().getParent();
            try (Stream<Path> files = Files.walk(root)) {
                files.filter(p -> p.toString().endsWith(".class")).forEach(p -> names.add(root.relativize(p).toString()));
            }
        }
        names.replaceAll(n -> n.substring(0, n.length() - 6).replace('\\', '/').replace('/', '.'));
        names.removeIf(n -> n.endsWith("module-info") || n.startsWith("META-INF"));
        return names;
    }

    private static Class<?> findModClass(String modId, List<String> classNames, ClassLoader loader) {
        for (String name : classNames) {
            try {
                Class<?> c = Class.forName(name, false, loader);
                Mod mod = c.getAnnotation(Mod.class);
                if (mod != null && mod.value().equals(modId)) return c;
            } catch (ClassNotFoundException | LinkageError ignored) { }
        }
        throw new IllegalStateException("No @Mod(\"" + modId + "\") class found beside its mods.toml");
    }
}
