// Stand-in for Minecraft 1.16.5's net.minecraft.client.GameSettings (plain working subset for the ElveTia mod).
package net.minecraft.client;

import net.minecraft.client.settings.GraphicsFanciness;
import net.minecraft.client.settings.ParticleStatus;

public class GameSettings {
    /** hideGUI (F1) */
    public boolean field_74319_N;
    /** particles */
    public ParticleStatus field_74362_aa = ParticleStatus.ALL;
    /** graphicFanciness */
    public GraphicsFanciness field_238330_f_ = GraphicsFanciness.FANCY;
}
