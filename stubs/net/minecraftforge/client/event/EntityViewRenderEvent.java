// Stand-in for Forge 36's net.minecraftforge.client.event.EntityViewRenderEvent (camera fog events).
package net.minecraftforge.client.event;

import net.minecraft.client.renderer.ActiveRenderInfo;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

public abstract class EntityViewRenderEvent extends Event {
    private final ActiveRenderInfo info;
    private final double renderPartialTicks;

    /**
     * Takes no game renderer, so this stub has no getRenderer() as Forge's EntityViewRenderEvent
     * does.
     */
    protected EntityViewRenderEvent(ActiveRenderInfo info, double renderPartialTicks) {
        this.info = info;
        this.renderPartialTicks = renderPartialTicks;
    }

    public ActiveRenderInfo getInfo() {
        return info;
    }

    public double getRenderPartialTicks() {
        return renderPartialTicks;
    }

    /** Cancel it to use the density set here instead of vanilla's. */
    @Cancelable
    public static class FogDensity extends EntityViewRenderEvent {
        private float density;

        public FogDensity(ActiveRenderInfo info, double renderPartialTicks, float density) {
            super(info, renderPartialTicks);
            this.density = density;
        }

        public float getDensity() {
            return density;
        }

        public void setDensity(float density) {
            this.density = density;
        }
    }

    /** Posted after vanilla set up the fog for a view of farPlaneDistance blocks. */
    public static class RenderFogEvent extends EntityViewRenderEvent {
        private final float farPlaneDistance;

        /**
         * Has no fog type, unlike Forge, whose RenderFogEvent also tells whether sky or terrain
         * fog was set up.
         */
        public RenderFogEvent(ActiveRenderInfo info, double renderPartialTicks, float farPlaneDistance) {
            super(info, renderPartialTicks);
            this.farPlaneDistance = farPlaneDistance;
        }

        public float getFarPlaneDistance() {
            return farPlaneDistance;
        }
    }

    /** The fog colour; handlers may change it. */
    public static class FogColors extends EntityViewRenderEvent {
        private float red, green, blue;

        public FogColors(ActiveRenderInfo info, double renderPartialTicks, float red, float green, float blue) {
            super(info, renderPartialTicks);
            this.red = red;
            this.green = green;
            this.blue = blue;
        }

        public float getRed() { return red; }
        public float getGreen() { return green; }
        public float getBlue() { return blue; }
        public void setRed(float red) { this.red = red; }
        public void setGreen(float green) { this.green = green; }
        public void setBlue(float blue) { this.blue = blue; }
    }
}
