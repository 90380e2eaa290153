// Stand-in for Minecraft 1.16.5's net.minecraft.particles.BasicParticleType (plain working subset for the ElveTia mod).
package net.minecraft.particles;

import net.minecraft.util.ResourceLocation;

/** A particle type without parameters: the type is its own particle data. */
public class BasicParticleType extends ParticleType<BasicParticleType> implements IParticleData {
    public BasicParticleType(String name) { super(new ResourceLocation(name)); }

    @Override public BasicParticleType func_197554_b() { return this; }
    @Override public String func_197555_a() { return getName().toString(); }
}
