// Stand-in for Minecraft 1.16.5's net.minecraft.block.SoundType (plain working subset for the ElveTia mod).
package net.minecraft.block;

/** The sound set a block plays (its group, as in block.<group>.break), with volume and pitch. */
public class SoundType {
    /** WOOD */
    public static final SoundType field_185848_a = new SoundType("wood", 1.0F, 1.0F);
    /** GROUND */
    public static final SoundType field_185849_b = new SoundType("gravel", 1.0F, 1.0F);
    /** PLANT */
    public static final SoundType field_185850_c = new SoundType("grass", 1.0F, 1.0F);
    /** STONE */
    public static final SoundType field_185851_d = new SoundType("stone", 1.0F, 1.0F);
    /** METAL */
    public static final SoundType field_185852_e = new SoundType("metal", 1.0F, 1.5F);
    /** GLASS */
    public static final SoundType field_185853_f = new SoundType("glass", 1.0F, 1.0F);
    /** CLOTH */
    public static final SoundType field_185854_g = new SoundType("wool", 1.0F, 1.0F);
    /** SAND */
    public static final SoundType field_185855_h = new SoundType("sand", 1.0F, 1.0F);
    /** SNOW */
    public static final SoundType field_185856_i = new SoundType("snow", 1.0F, 1.0F);

    private final String group;
    private final float volume, pitch;

    public SoundType(String group, float volume, float pitch) {
        this.group = group;
        this.volume = volume;
        this.pitch = pitch;
    }

    /** getVolume */
    public float func_185843_a() { return volume; }

    /** getPitch */
    public float func_185847_b() { return pitch; }

    @Override
    public String toString() { return group; }
}
