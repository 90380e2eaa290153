// Stand-in for Minecraft 1.16.5's net.minecraft.client.settings.GraphicsFanciness (plain working subset for the ElveTia mod).
package net.minecraft.client.settings;

public enum GraphicsFanciness {
    FAST, FANCY, FABULOUS
}
