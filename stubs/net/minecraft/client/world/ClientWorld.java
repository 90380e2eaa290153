// Stand-in for Minecraft 1.16.5's net.minecraft.client.world.ClientWorld (plain working subset for the ElveTia mod).
package net.minecraft.client.world;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.ParticleStatus;
import net.minecraft.particles.IParticleData;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** The client's view of a world: shares the integrated server world's blocks, biomes, entities, time and weather. */
public class ClientWorld extends World {
    private final DimensionRenderInfo renderInfo;

    public ClientWorld(World serverWorld) {
        super(serverWorld, true);
        this.renderInfo = DimensionRenderInfo.forDimension(serverWorld.func_234923_W_().func_240901_a_());
    }

    /** getDimensionRenderInfo */
    public DimensionRenderInfo func_239132_a_() {
        return renderInfo;
    }

    /** addParticle: skipped as the particle setting says (DECREASED drops a third, MINIMAL drops all), else recorded. */
    public void func_195594_a(IParticleData particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        Minecraft mc = Minecraft.func_71410_x();
        ParticleStatus status = mc.field_71474_y.field_74362_aa;
        if (status == ParticleStatus.DECREASED && field_73012_v.nextInt(3) == 0) status = ParticleStatus.MINIMAL;
        if (status == ParticleStatus.MINIMAL) return;
        mc.particles.add(String.format("%s at %.2f,%.2f,%.2f speed %.2f,%.2f,%.2f",
                particle.func_197555_a(), x, y, z, xSpeed, ySpeed, zSpeed));
    }

    /** playSound at the block centre, client only: recorded. */
    public void func_184156_a(BlockPos pos, SoundEvent sound, SoundCategory category, float volume, float pitch, boolean distanceDelay) {
        Minecraft.func_71410_x().sounds.add(String.format("%s at %.1f,%.1f,%.1f %s volume %.2f pitch %.2f%s",
                sound.func_187503_a(), pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5,
                category.func_187948_a(), volume, pitch, distanceDelay ? " delayed" : ""));
    }
}
