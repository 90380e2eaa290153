// Stand-in for Minecraft 1.16.5's net.minecraft.world.storage.DimensionSavedDataManager (plain working subset for the ElveTia mod).
package net.minecraft.world.storage;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import net.minecraft.nbt.CompoundNBT;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/** A dimension's saved data, kept as gzipped NBT files <name>.dat in its data folder. */
public class DimensionSavedDataManager {
    private static final Logger LOGGER = LogManager.getLogger();
    private final Path folder;
    private final Map<String, WorldSavedData> loaded = new LinkedHashMap<>();

    public DimensionSavedDataManager(Path folder) { this.folder = folder; }

    public Path getFolder() { return folder; }

    /** getOrCreate: the data named name, read from its file the first time if the file exists, else new. */
    @SuppressWarnings("unchecked")
    public <T extends WorldSavedData> T func_215752_a(Supplier<T> defaultSupplier, String name) {
        WorldSavedData existing = loaded.get(name);
        if (existing != null) return (T) existing;
        T data = defaultSupplier.get();
        Path file = folder.resolve(name + ".dat");
        if (Files.isRegularFile(file)) {
            try (DataInputStream in = new DataInputStream(new BufferedInputStream(new GZIPInputStream(Files.newInputStream(file))))) {
                data.func_76184_a(CompoundNBT.read(in));
            } catch (IOException | RuntimeException e) {
                LOGGER.error("Could not load saved data {}", file, e);
            }
        }
        loaded.put(name, data);
        return data;
    }

    /** Host side: writes every dirty data as <name>.dat into dataDir and marks it clean. */
    public void save(Path dataDir) {
        for (WorldSavedData data : loaded.values()) {
            if (!data.isDirty()) continue;
            try {
                Files.createDirectories(dataDir);
                try (DataOutputStream out = new DataOutputStream(new BufferedOutputStream(
                        new GZIPOutputStream(Files.newOutputStream(dataDir.resolve(data.getName() + ".dat")))))) {
                    data.func_189551_b(new CompoundNBT()).write(out);
                }
                data.setDirty(false);
            } catch (IOException e) {
                LOGGER.error("Could not save data {}", data.getName(), e);
            }
        }
    }
}
