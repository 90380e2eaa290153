// Stand-in for Minecraft 1.16.5's net.minecraft.client.renderer.LightTexture (the lightmap handed to weather renderers).
package net.minecraft.client.renderer;

public class LightTexture {
}
