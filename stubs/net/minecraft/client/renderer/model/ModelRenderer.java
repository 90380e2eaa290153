// Stand-in for Minecraft 1.16.5's net.minecraft.client.renderer.model.ModelRenderer: one model part (a box).
package net.minecraft.client.renderer.model;

public class ModelRenderer {
    /** showModel */
    public boolean field_78806_j = true;
    private final String name;
    private final float width, height, depth;

    /** Host-side: a part named name with a box of the given size grown by inflate on every side. */
    public ModelRenderer(String name, int width, int height, int depth, float inflate) {
        this.name = name;
        this.width = width + 2 * inflate;
        this.height = height + 2 * inflate;
        this.depth = depth + 2 * inflate;
    }

    @Override
    public String toString() {
        return String.format("%s %.1fx%.1fx%.1f", name, width, height, depth);
    }
}
