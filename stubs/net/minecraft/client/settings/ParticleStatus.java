// Stand-in for Minecraft 1.16.5's net.minecraft.client.settings.ParticleStatus (plain working subset for the ElveTia mod).
package net.minecraft.client.settings;

public enum ParticleStatus {
    ALL, DECREASED, MINIMAL
}
