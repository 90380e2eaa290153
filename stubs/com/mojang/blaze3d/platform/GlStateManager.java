// Stand-in for Minecraft 1.16.5's com.mojang.blaze3d.platform.GlStateManager (plain working subset for the ElveTia mod).
package com.mojang.blaze3d.platform;

public class GlStateManager {
    public enum FogMode {
        LINEAR, EXP, EXP2
    }
}
