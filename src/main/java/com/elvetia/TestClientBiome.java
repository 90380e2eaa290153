/*
 * Prints every biome in the loaded client world's dynamic biome registry to standard output, and
 * does nothing when no client world exists.
 */
package com.elvetia;

import net.minecraft.client.Minecraft;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.util.registry.Registry;
import net.minecraft.world.biome.Biome;

public class TestClientBiome {
        public void test() {
            ClientWorld world = Minecraft.func_71410_x().field_71441_e;
            // The client world is null when no world is joined, such as at the title screen.
            if (world != null)
            {
                Registry<Biome> reg = world.func_241828_r().func_243612_b(Registry.field_239720_u_);
                for (Biome b : reg)
                {
                    System.out.println(b);
                }
            }
        }
}
