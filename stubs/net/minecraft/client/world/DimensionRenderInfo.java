// Stand-in for Minecraft 1.16.5's net.minecraft.client.world.DimensionRenderInfo with Forge's weather handler hooks.
package net.minecraft.client.world;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.IWeatherParticleRenderHandler;
import net.minecraftforge.client.IWeatherRenderHandler;

/** Render effects of a dimension; one per dimension, kept across client worlds as vanilla's static table does. */
public class DimensionRenderInfo {
    private static final Map<ResourceLocation, DimensionRenderInfo> BY_DIMENSION = new HashMap<>();

    private IWeatherRenderHandler weatherRenderHandler;
    private IWeatherParticleRenderHandler weatherParticleRenderHandler;

    public static DimensionRenderInfo forDimension(ResourceLocation dimension) {
        return BY_DIMENSION.computeIfAbsent(dimension, k -> new DimensionRenderInfo());
    }

    public IWeatherRenderHandler getWeatherRenderHandler() {
        return weatherRenderHandler;
    }

    public void setWeatherRenderHandler(IWeatherRenderHandler handler) {
        this.weatherRenderHandler = handler;
    }

    public IWeatherParticleRenderHandler getWeatherParticleRenderHandler() {
        return weatherParticleRenderHandler;
    }

    public void setWeatherParticleRenderHandler(IWeatherParticleRenderHandler handler) {
        this.weatherParticleRenderHandler = handler;
    }
}
