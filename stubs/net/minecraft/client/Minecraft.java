// Stand-in for Minecraft 1.16.5's net.minecraft.client.Minecraft (plain working subset for the ElveTia mod).
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.ActiveRenderInfo;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.settings.GraphicsFanciness;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.player.PlayerEntity;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    /** world: the client world; the host sets it (a ClientWorld mirroring the server world). */
    public ClientWorld field_71441_e;
    /** player: the local player; the host sets it (the single player of the integrated server). */
    public PlayerEntity field_71439_g;
    /** gameSettings */
    public final GameSettings field_71474_y = new GameSettings();
    /** fontRenderer */
    public final FontRenderer field_71466_p = new FontRenderer();
    /** rightClickDelayTimer: ticks until the held use key fires again. */
    private int field_71467_ac;

    private final TextureManager textureManager = new TextureManager();
    private final MainWindow mainWindow = new MainWindow(854, 480, 2.0);
    private final ActiveRenderInfo activeRenderInfo = new ActiveRenderInfo();
    private boolean paused;
    private float renderPartialTicks;

    // Host-side recorders: what the current frame drew, and particles and sounds since the host last cleared them.
    public final List<String> frameLog = new ArrayList<>();
    public final List<String> particles = new ArrayList<>();
    public final List<String> sounds = new ArrayList<>();

    private Minecraft() {
    }

    /** getInstance */
    public static Minecraft func_71410_x() {
        return INSTANCE;
    }

    /** isFancyGraphicsEnabled: graphics set to FANCY or FABULOUS. */
    public static boolean func_71375_t() {
        return INSTANCE.field_71474_y.field_238330_f_.ordinal() >= GraphicsFanciness.FANCY.ordinal();
    }

    /** getTextureManager */
    public TextureManager func_110434_K() {
        return textureManager;
    }

    /** isGamePaused */
    public boolean func_147113_T() {
        return paused;
    }

    /** getRenderPartialTicks */
    public float func_184121_ak() {
        return renderPartialTicks;
    }

    // ---- host-side ----

    public static void record(String line) {
        INSTANCE.frameLog.add(line);
    }

    /** Starts a rendered frame: clears the frame log and sets the frame's partial tick. */
    public void beginFrame(float partialTicks) {
        frameLog.clear();
        renderPartialTicks = partialTicks;
    }

    public MainWindow getMainWindow() {
        return mainWindow;
    }

    public ActiveRenderInfo getActiveRenderInfo() {
        return activeRenderInfo;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    /** Start of a client tick, as vanilla runTick: the use-key cooldown counts down. */
    public void tickRightClickDelay() {
        if (field_71467_ac > 0) field_71467_ac--;
    }

    /** A held use key fires only when the cooldown is 0; firing starts a 4-tick cooldown (vanilla rightClickMouse). */
    public boolean tryRightClick() {
        if (field_71467_ac > 0) return false;
        field_71467_ac = 4;
        return true;
    }
}
