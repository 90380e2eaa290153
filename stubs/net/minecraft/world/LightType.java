// Stand-in for Minecraft 1.16.5's net.minecraft.world.LightType (plain working subset for the ElveTia mod).
package net.minecraft.world;

public enum LightType {
    SKY, BLOCK
}
