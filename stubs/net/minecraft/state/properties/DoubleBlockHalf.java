// Stand-in for Minecraft 1.16.5's net.minecraft.state.properties.DoubleBlockHalf (plain working subset for the ElveTia mod).
package net.minecraft.state.properties;

public enum DoubleBlockHalf {
    UPPER, LOWER;

    @Override
    public String toString() { return this == UPPER ? "upper" : "lower"; }
}
