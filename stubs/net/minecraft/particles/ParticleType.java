// Stand-in for Minecraft 1.16.5's net.minecraft.particles.ParticleType (plain working subset for the ElveTia mod).
package net.minecraft.particles;

import net.minecraft.util.ResourceLocation;

public class ParticleType<T extends IParticleData> {
    private final ResourceLocation name;

    public ParticleType(ResourceLocation name) { this.name = name; }

    public ResourceLocation getName() { return name; }

    @Override public String toString() { return name.toString(); }
}
