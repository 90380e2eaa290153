// Stand-in for Minecraft 1.16.5's net.minecraft.client.util.ITooltipFlag (plain working subset for the ElveTia mod).
package net.minecraft.client.util;

public interface ITooltipFlag {
    /** isAdvanced: F3+H advanced tooltips are on. */
    boolean func_194127_a();

    enum TooltipFlags implements ITooltipFlag {
        NORMAL, ADVANCED;

        @Override public boolean func_194127_a() { return this == ADVANCED; }
    }
}
