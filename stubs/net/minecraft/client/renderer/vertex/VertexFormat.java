// Stand-in for Minecraft 1.16.5's net.minecraft.client.renderer.vertex.VertexFormat (named by its elements).
package net.minecraft.client.renderer.vertex;

public class VertexFormat {
    private final String elements;

    public VertexFormat(String elements) {
        this.elements = elements;
    }

    @Override
    public String toString() {
        return elements;
    }
}
