// Stand-in for Minecraft 1.16.5's com.mojang.blaze3d.systems.RenderSystem: GL state kept in fields, fog changes recorded.
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.platform.GlStateManager;
import net.minecraft.client.Minecraft;

public class RenderSystem {
    private static boolean blend;
    private static String blendFunc = "ONE,ZERO";
    private static boolean depthMask = true;
    private static final float[] color = {1f, 1f, 1f, 1f};

    /**
     * Only sets a field that describeState reads; Minecraft's RenderSystem changes the OpenGL
     * state instead.
     */
    public static void enableBlend() {
        blend = true;
    }

    public static void disableBlend() {
        blend = false;
    }

    public static void defaultBlendFunc() {
        blendFunc = "SRC_ALPHA,ONE_MINUS_SRC_ALPHA";
    }

    public static void depthMask(boolean flag) {
        depthMask = flag;
    }

    public static void color4f(float r, float g, float b, float a) {
        color[0] = r;
        color[1] = g;
        color[2] = b;
        color[3] = a;
    }

    /**
     * Fog calls here only record a line of text through Minecraft.record, while the game's
     * RenderSystem sets OpenGL fog.
     */
    public static void fogStart(float start) {
        Minecraft.record(String.format("fog start %.2f", start));
    }

    public static void fogEnd(float end) {
        Minecraft.record(String.format("fog end %.2f", end));
    }

    public static void fogMode(GlStateManager.FogMode mode) {
        Minecraft.record("fog mode " + mode);
    }

    /** setupNvFogDistance: fog measured by eye-radial distance (NV_fog_distance). */
    public static void setupNvFogDistance() {
        Minecraft.record("fog distance eye-radial");
    }

    // ---- host-side (vanilla's FogRenderer sets these) ----

    public static void fogDensity(float density) {
        Minecraft.record(String.format("fog density %.4f", density));
    }

    public static void fogColor(float r, float g, float b) {
        Minecraft.record(String.format("fog color %.3f,%.3f,%.3f", r, g, b));
    }

    /** The state a draw uses, for the frame log. */
    public static String describeState() {
        return String.format("color %.2f,%.2f,%.2f,%.2f blend %s depthMask %s",
                color[0], color[1], color[2], color[3], blend ? blendFunc : "off", depthMask ? "on" : "off");
    }
}
