// Stand-in for Minecraft 1.16.5's net.minecraft.client.MainWindow (plain working subset for the ElveTia mod).
package net.minecraft.client;

/**
 * Size and GUI scale are fixed at construction, unlike Minecraft, where resizing and setGuiScale
 * change them.
 */
public class MainWindow {
    private final int framebufferWidth;
    private final int framebufferHeight;
    private final double guiScale;

    public MainWindow(int framebufferWidth, int framebufferHeight, double guiScale) {
        this.framebufferWidth = framebufferWidth;
        this.framebufferHeight = framebufferHeight;
        this.guiScale = guiScale;
    }

    private static int scaled(int pixels, double scale) {
        return (int) Math.ceil(pixels / scale);
    }

    /** getScaledWidth */
    public int func_198107_o() {
        return scaled(framebufferWidth, guiScale);
    }

    /** getScaledHeight */
    public int func_198087_p() {
        return scaled(framebufferHeight, guiScale);
    }
}
