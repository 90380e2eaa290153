// Stand-in for Forge 36's net.minecraftforge.fml.loading.FMLEnvironment (the physical side the game runs as).
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
    /** Host-side settable: the host is a single-player client by default. */
    public static Dist dist = Dist.CLIENT;
}
