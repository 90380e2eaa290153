// Stand-in for Minecraft 1.16.5's net.minecraft.client.gui.DisplayEffectsScreen (an inventory screen that shows effects).
package net.minecraft.client.gui;

/** The host passes one to Effect.renderInventoryEffect when it draws the inventory's effect list. */
public class DisplayEffectsScreen<T> extends AbstractGui {
}
