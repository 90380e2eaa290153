// Stand-in for Minecraft 1.16.5's net.minecraft.util.SoundEvent (plain working subset for the ElveTia mod).
package net.minecraft.util;

public class SoundEvent {
    private final ResourceLocation name;

    public SoundEvent(ResourceLocation name) { this.name = name; }

    /** getName */
    public ResourceLocation func_187503_a() { return name; }

    @Override public String toString() { return name.toString(); }
}
