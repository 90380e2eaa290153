// Stand-in for Forge 36's net.minecraftforge.client.event.RenderGameOverlayEvent (HUD drawing events).
package net.minecraftforge.client.event;

import com.mojang.blaze3d.matrix.MatrixStack;
import net.minecraft.client.MainWindow;
import net.minecraftforge.eventbus.api.Event;

public class RenderGameOverlayEvent extends Event {
    /**
     * Only ALL and POTION_ICONS exist in this stub, where Forge names each HUD element.
     */
    public enum ElementType {
        ALL, POTION_ICONS
    }

    private final MatrixStack matrixStack;
    private final float partialTicks;
    private final MainWindow window;
    private final ElementType type;

    public RenderGameOverlayEvent(MatrixStack matrixStack, float partialTicks, MainWindow window) {
        this(matrixStack, partialTicks, window, null);
    }

    private RenderGameOverlayEvent(MatrixStack matrixStack, float partialTicks, MainWindow window, ElementType type) {
        this.matrixStack = matrixStack;
        this.partialTicks = partialTicks;
        this.window = window;
        this.type = type;
    }

    public MatrixStack getMatrixStack() {
        return matrixStack;
    }

    public float getPartialTicks() {
        return partialTicks;
    }

    public MainWindow getWindow() {
        return window;
    }

    public ElementType getType() {
        return type;
    }

    /** After the element of the given type (ALL: the whole HUD) was drawn for the parent event's frame. */
    public static class Post extends RenderGameOverlayEvent {
        public Post(MatrixStack matrixStack, RenderGameOverlayEvent parent, ElementType type) {
            super(matrixStack, parent.getPartialTicks(), parent.getWindow(), type);
        }
    }
}
