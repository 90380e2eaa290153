// Stand-in for Minecraft 1.16.5's net.minecraft.particles.IParticleData (plain working subset for the ElveTia mod).
package net.minecraft.particles;

public interface IParticleData {
    /** getType */
    ParticleType<?> func_197554_b();

    /** getParameters: the particle as written in commands, e.g. "minecraft:rain". */
    String func_197555_a();
}
