// Stand-in for Minecraft 1.16.5's net.minecraft.potion.EffectInstance (plain working subset for the ElveTia mod).
package net.minecraft.potion;

public class EffectInstance {
    private final Effect potion;
    private int duration;
    private int amplifier;
    private boolean ambient;
    private boolean showParticles;
    private boolean showIcon;

    public EffectInstance(Effect potion, int duration) { this(potion, duration, 0); }

    public EffectInstance(Effect potion, int duration, int amplifier) { this(potion, duration, amplifier, false, true); }

    public EffectInstance(Effect potion, int duration, int amplifier, boolean ambient, boolean showParticles) {
        this(potion, duration, amplifier, ambient, showParticles, showParticles);
    }

    public EffectInstance(Effect potion, int duration, int amplifier, boolean ambient, boolean showParticles, boolean showIcon) {
        this.potion = potion;
        this.duration = duration;
        this.amplifier = amplifier;
        this.ambient = ambient;
        this.showParticles = showParticles;
        this.showIcon = showIcon;
    }

    /** getPotion */
    public Effect func_188419_a() { return potion; }
    /** getDuration in ticks */
    public int func_76459_b() { return duration; }
    /** getAmplifier: 0 = level I */
    public int func_76458_c() { return amplifier; }
    /** isAmbient */
    public boolean func_82720_e() { return ambient; }
    /** doesShowParticles */
    public boolean func_188418_e() { return showParticles; }
    /** isShowIcon */
    public boolean func_205348_f() { return showIcon; }

    /**
     * combine: merges a new instance of the same effect into this one. A higher amplifier replaces level and
     * duration; the same amplifier with a longer duration extends it. Returns true when something changed.
     */
    public boolean func_199308_a(EffectInstance other) {
        boolean changed = false;
        if (other.amplifier > amplifier) {
            amplifier = other.amplifier;
            duration = other.duration;
            changed = true;
        } else if (other.amplifier == amplifier && other.duration > duration) {
            duration = other.duration;
            changed = true;
        }
        if (other.ambient != ambient || other.showParticles != showParticles || other.showIcon != showIcon) {
            ambient = other.ambient;
            showParticles = other.showParticles;
            showIcon = other.showIcon;
            changed = true;
        }
        return changed;
    }

    /** Counts the effect down one tick; returns true while it is still active. */
    public boolean tick() {
        if (duration > 0) duration--;
        return duration > 0;
    }

    @Override public String toString() {
        return potion + " x " + (amplifier + 1) + ", Duration: " + duration;
    }
}
