// Stand-in for Minecraft 1.16.5's net.minecraft.client.gui.AbstractGui: its draws are recorded in the frame log.
package net.minecraft.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;
import net.minecraft.client.Minecraft;

public abstract class AbstractGui {
    /** fill: a solid ARGB rectangle; corners are swapped when min > max. */
    public static void func_238467_a_(MatrixStack ms, int minX, int minY, int maxX, int maxY, int color) {
        if (minX > maxX) { int t = minX; minX = maxX; maxX = t; }
        if (minY > maxY) { int t = minY; minY = maxY; maxY = t; }
        Minecraft.record(String.format("fill %d,%d..%d,%d color #%08x", minX, minY, maxX, maxY, color));
    }

    /** blit: a width x height rectangle at (x, y) from texel (u, v) of the bound texture of size textureWidth x textureHeight. */
    public static void func_238463_a_(MatrixStack ms, int x, int y, float uOffset, float vOffset, int width, int height, int textureWidth, int textureHeight) {
        Minecraft.record(String.format("blit %s at %d,%d size %dx%d uv %.1f,%.1f..%.1f,%.1f %s",
                Minecraft.func_71410_x().func_110434_K().getBoundTexture(), x, y, width, height,
                uOffset / textureWidth, vOffset / textureHeight,
                (uOffset + width) / textureWidth, (vOffset + height) / textureHeight, RenderSystem.describeState()));
    }
}
