// Stand-in for Minecraft 1.16.5's net.minecraft.client.renderer.vertex.DefaultVertexFormats (plain working subset for the ElveTia mod).
package net.minecraft.client.renderer.vertex;

public class DefaultVertexFormats {
    /** POSITION_TEX */
    public static final VertexFormat field_181707_g = new VertexFormat("POSITION_TEX");
}
