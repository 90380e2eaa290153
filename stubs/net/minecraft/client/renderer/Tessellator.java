// Stand-in for Minecraft 1.16.5's net.minecraft.client.renderer.Tessellator: a draw is recorded in the frame log.
package net.minecraft.client.renderer;

public class Tessellator {
    private static final Tessellator INSTANCE = new Tessellator();
    private final BufferBuilder buffer = new BufferBuilder();

    /** getInstance */
    public static Tessellator func_178181_a() {
        return INSTANCE;
    }

    /** getBuffer */
    public BufferBuilder func_178180_c() {
        return buffer;
    }

    /** draw: finishes the buffer and draws it (recorded). */
    public void func_78381_a() {
        buffer.finishAndRecord();
    }
}
