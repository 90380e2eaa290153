/*
 * Draws falling rain and snow as textured vertical quads in the block columns around the camera,
 * tinted by the world's current rain strength. It makes two passes, one for RAIN and one for SNOW.
 * Each pass collects only the columns whose biome
 * SeasonalWeatherParticleRenderer.getModdedPrecipitation maps to that type. Those quads go into
 * one Tessellator batch with that type's texture. Blend and colour state are set once before both
 * passes and restored after them.
 */
package com.elvetia.client.weather;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.LightTexture;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Matrix4f;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.gen.Heightmap;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.IWeatherRenderHandler;

/**
 * Weather renderer that draws rain or snow around the camera, column by column,
 * with the same season rule as SeasonalWeatherParticleRenderer.
 */
@OnlyIn(Dist.CLIENT)
public class SeasonalWeatherRenderer implements IWeatherRenderHandler {

    /**
     * Texture bound for the RAIN pass; SNOW_TEXTURES is bound for the SNOW pass, in both cases
     * only when that pass draws at least one column.
     */
    private static final ResourceLocation RAIN_TEXTURES = new ResourceLocation("minecraft", "textures/environment/rain.png");
    private static final ResourceLocation SNOW_TEXTURES = new ResourceLocation("minecraft", "textures/environment/snow.png");

    @Override
    public void render(int ticks, float partialTicks, ClientWorld world, Minecraft mc, LightTexture lightmapIn,
                       double xIn, double yIn, double zIn) {
        // A strength of zero or below means no precipitation, so the method returns before
        // touching any render state.
        float rainLevel = world.func_72867_j(partialTicks);
        if (rainLevel <= 0.0F) return;

        // The camera position is floored to block coordinates so the column loops and the height
        // comparisons work on whole blocks.
        int camX = MathHelper.func_76141_d((float) xIn);
        int camY = MathHelper.func_76141_d((float) yIn);
        int camZ = MathHelper.func_76141_d((float) zIn);
        // The radius is 10 when Minecraft.func_71375_t() is true and 5 otherwise, giving a square
        // of 21x21 or 11x11 columns.
        int radius = Minecraft.func_71375_t() ? 10 : 5;
        // A fresh MatrixStack supplies the matrix, so vertices are placed camera-relative by
        // subtracting xIn, yIn and zIn below.
        Matrix4f matrix = new MatrixStack().func_227866_c_().func_227870_a_();

        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        // The rain strength becomes the alpha of every quad, so weather fades in and out with it.
        RenderSystem.color4f(1.0F, 1.0F, 1.0F, rainLevel);
        for (Biome.RainType type : new Biome.RainType[]{Biome.RainType.RAIN, Biome.RainType.SNOW}) {
            Tessellator tessellator = Tessellator.func_178181_a();
            BufferBuilder buffer = tessellator.func_178180_c();
            // The texture is bound and the buffer begun lazily, on the first matching column, so a
            // pass with no matching columns binds and draws nothing.
            boolean begun = false;
            for (int z = camZ - radius; z <= camZ + radius; ++z) {
                for (int x = camX - radius; x <= camX + radius; ++x) {
                    BlockPos column = new BlockPos(x, 0, z);
                    Biome biome = world.func_226691_t_(column);
                    if (SeasonalWeatherParticleRenderer.getModdedPrecipitation(biome) != type) continue;

                    int height = world.func_205770_a(Heightmap.Type.MOTION_BLOCKING, column).func_177956_o();
                    // Precipitation spans from the heightmap surface up to camY + radius, clipped
                    // below at camY - radius. For example, with camY 64, radius 5 and height 62,
                    // it spans 62 to 69; with height 70, bottom and top are both 70 and the column
                    // is skipped.
                    int bottom = Math.max(camY - radius, height);
                    int top = Math.max(camY + radius, height);
                    if (bottom == top) continue;

                    if (!begun) {
                        mc.func_110434_K().func_110577_a(type == Biome.RainType.SNOW ? SNOW_TEXTURES : RAIN_TEXTURES);
                        // Mode 7 is quads, with position and texture coordinates per vertex,
                        // matching the four vertices written per column.
                        buffer.func_181668_a(7, DefaultVertexFormats.field_181707_g);
                        begun = true;
                    }
                    // The texture scrolls with time; snow moves at 0.01 per tick, a tenth of
                    // rain's 0.1.
                    float v = (ticks + partialTicks) * (type == Biome.RainType.SNOW ? 0.01F : 0.1F);
                    // Each quad spans x to x + 1 and sits at the middle of the block in z. For
                    // example, column x 3 seen from xIn 0.5 starts at dx 2.5.
                    float dx = (float) (x - xIn), dz = (float) (z - zIn + 0.5);
                    // The texture repeats every four blocks vertically, since v grows by 0.25 per
                    // block of height.
                    buffer.func_227888_a_(matrix, dx, (float) (bottom - yIn), dz).func_225583_a_(0.0F, bottom * 0.25F + v).func_181675_d();
                    buffer.func_227888_a_(matrix, dx + 1, (float) (bottom - yIn), dz).func_225583_a_(1.0F, bottom * 0.25F + v).func_181675_d();
                    buffer.func_227888_a_(matrix, dx + 1, (float) (top - yIn), dz).func_225583_a_(1.0F, top * 0.25F + v).func_181675_d();
                    buffer.func_227888_a_(matrix, dx, (float) (top - yIn), dz).func_225583_a_(0.0F, top * 0.25F + v).func_181675_d();
                }
            }
            // Draws only if this pass began the buffer.
            if (begun) tessellator.func_78381_a();
        }
        // Blending and the full-white colour are restored so later rendering is not tinted by the
        // rain alpha.
        RenderSystem.disableBlend();
        RenderSystem.color4f(1.0F, 1.0F, 1.0F, 1.0F);
    }
}
