// Stand-in for Minecraft 1.16.5's net.minecraft.world.storage.IWorldInfo (plain working subset for the ElveTia mod).
package net.minecraft.world.storage;

/** The world's saved state; here its weather flags, which /weather and setWeather change at once (the strengths follow). */
public interface IWorldInfo {
    /** isRaining */
    boolean func_76059_o();

    /** isThundering */
    boolean func_76061_m();
}
