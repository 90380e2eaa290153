// Stand-in for Minecraft 1.16.5's net.minecraft.util.DamageSource (plain working subset for the ElveTia mod).
package net.minecraft.util;

public class DamageSource {
    /** GENERIC: armor does not reduce it, as in vanilla. */
    public static final DamageSource field_76377_j = new DamageSource("generic").func_76348_h();

    public final String field_76373_n;
    private boolean bypassesArmor;
    private boolean absolute;
    private float hungerDamage = 0.1F;

    public DamageSource(String damageType) { this.field_76373_n = damageType; }

    /** setDamageBypassesArmor: armor does not reduce it and the hit costs no hunger. */
    public DamageSource func_76348_h() {
        bypassesArmor = true;
        hungerDamage = 0.0F;
        return this;
    }

    /** setDamageIsAbsolute: Resistance does not reduce it. */
    public DamageSource func_151518_m() {
        // Vanilla also zeroes hunger damage here; this stub leaves it.
        absolute = true;
        return this;
    }

    /** isUnblockable */
    public boolean func_76363_c() { return bypassesArmor; }
    /** isDamageAbsolute */
    public boolean func_151517_h() { return absolute; }
    /** getHungerDamage */
    public float func_76345_d() { return hungerDamage; }
    /** getDamageType */
    public String func_76355_l() { return field_76373_n; }
}
