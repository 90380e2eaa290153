// Stand-in for Minecraft 1.16.5's net.minecraft.entity.monster.IMob (plain working subset for the ElveTia mod).
package net.minecraft.entity.monster;

/** Marker for hostile mobs. */
public interface IMob {
}
