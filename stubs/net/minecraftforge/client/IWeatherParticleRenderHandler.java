// Stand-in for Forge 36's net.minecraftforge.client.IWeatherParticleRenderHandler (replaces rain splash particles and sounds).
package net.minecraftforge.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ActiveRenderInfo;
import net.minecraft.client.world.ClientWorld;

@FunctionalInterface
public interface IWeatherParticleRenderHandler {
    void render(int ticks, ClientWorld world, Minecraft mc, ActiveRenderInfo activeRenderInfo);
}
