// Stand-in for Minecraft 1.16.5's net.minecraft.world.storage.WorldSavedData (plain working subset for the ElveTia mod).
package net.minecraft.world.storage;

import net.minecraft.nbt.CompoundNBT;

/** Data a dimension keeps in data/<name>.dat; written on save when marked dirty. */
public abstract class WorldSavedData {
    private final String name;
    private boolean dirty;

    public WorldSavedData(String name) { this.name = name; }

    /** read */
    public abstract void func_76184_a(CompoundNBT nbt);

    /** write */
    public abstract CompoundNBT func_189551_b(CompoundNBT compound);

    /** markDirty */
    public void func_76185_a() { setDirty(true); }

    public void setDirty(boolean dirty) { this.dirty = dirty; }

    public boolean isDirty() { return dirty; }

    public String getName() { return name; }
}
