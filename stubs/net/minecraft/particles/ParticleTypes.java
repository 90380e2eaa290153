// Stand-in for Minecraft 1.16.5's net.minecraft.particles.ParticleTypes (plain working subset for the ElveTia mod).
package net.minecraft.particles;

/**
 * These types hold their own names and join no registry, unlike Minecraft.
 */
public class ParticleTypes {
    public static final BasicParticleType field_197600_K = new BasicParticleType("rain");
    public static final BasicParticleType field_197601_L = new BasicParticleType("smoke");
    public static final BasicParticleType field_197624_q = new BasicParticleType("end_rod");
    public static final BasicParticleType field_218420_D = new BasicParticleType("composter");
    public static final BasicParticleType field_218422_X = new BasicParticleType("splash");
    public static final BasicParticleType field_239813_am_ = new BasicParticleType("ash");
    public static final BasicParticleType field_239820_at_ = new BasicParticleType("white_ash");
}
