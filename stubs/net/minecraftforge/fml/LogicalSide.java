// Stand-in for Forge 36's net.minecraftforge.fml.LogicalSide (the logical client or server of an event).
package net.minecraftforge.fml;

public enum LogicalSide { CLIENT, SERVER }
