// Stand-in for Minecraft 1.16.5's net.minecraft.util.SoundEvents (plain working subset for the ElveTia mod).
package net.minecraft.util;

public class SoundEvents {
    public static final SoundEvent field_187728_s = new SoundEvent(new ResourceLocation("item.armor.equip_leather"));
    public static final SoundEvent field_187918_gr = new SoundEvent(new ResourceLocation("weather.rain"));
    public static final SoundEvent field_187919_gs = new SoundEvent(new ResourceLocation("weather.rain.above"));
}
