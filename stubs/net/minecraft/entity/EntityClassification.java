// Stand-in for Minecraft 1.16.5's net.minecraft.entity.EntityClassification (plain working subset for the ElveTia mod).
package net.minecraft.entity;

public enum EntityClassification { MONSTER, CREATURE, AMBIENT, WATER_CREATURE, WATER_AMBIENT, MISC }
