// Stand-in for Minecraft 1.16.5's net.minecraft.block.material.Material (plain working subset for the ElveTia mod).
package net.minecraft.block.material;

/** What a block is made of: whether it blocks movement, is solid, liquid, flammable, replaceable. */
public final class Material {
    private static final int MOVES = 1, SOLID = 2, LIQUID = 4, FLAMMABLE = 8, REPLACEABLE = 16;

    /** AIR */
    public static final Material field_151579_a = new Material("air", REPLACEABLE);
    /** ORGANIC (grass block) */
    public static final Material field_151577_b = new Material("organic", MOVES | SOLID);
    /** EARTH */
    public static final Material field_151578_c = new Material("earth", MOVES | SOLID);
    /** WOOD */
    public static final Material field_151575_d = new Material("wood", MOVES | SOLID | FLAMMABLE);
    /** ROCK */
    public static final Material field_151576_e = new Material("rock", MOVES | SOLID);
    /** IRON */
    public static final Material field_151573_f = new Material("iron", MOVES | SOLID);
    /** ANVIL */
    public static final Material field_151574_g = new Material("anvil", MOVES | SOLID);
    /** WATER */
    public static final Material field_151586_h = new Material("water", LIQUID | REPLACEABLE);
    /** LAVA */
    public static final Material field_151587_i = new Material("lava", LIQUID | REPLACEABLE);
    /** LEAVES */
    public static final Material field_151584_j = new Material("leaves", MOVES | SOLID | FLAMMABLE);
    /** PLANTS */
    public static final Material field_151585_k = new Material("plants", 0);
    /** TALL_PLANTS (grass, dead bush: replaceable) */
    public static final Material field_151582_l = new Material("tall_plants", FLAMMABLE | REPLACEABLE);
    /** WOOL */
    public static final Material field_151580_n = new Material("wool", MOVES | SOLID | FLAMMABLE);
    /** FIRE */
    public static final Material field_151581_o = new Material("fire", REPLACEABLE);
    /** SAND */
    public static final Material field_151595_p = new Material("sand", MOVES | SOLID);
    /** MISCELLANEOUS (torches, tripwire) */
    public static final Material field_151594_q = new Material("miscellaneous", 0);
    /** ICE */
    public static final Material field_151588_w = new Material("ice", MOVES | SOLID);
    /** PACKED_ICE */
    public static final Material field_151598_x = new Material("packed_ice", MOVES | SOLID);
    /** SNOW (snow layers) */
    public static final Material field_151597_y = new Material("snow", REPLACEABLE);
    /** SNOW_BLOCK */
    public static final Material field_151596_z = new Material("snow_block", MOVES | SOLID);

    private final String name;
    private final int flags;

    private Material(String name, int flags) { this.name = name; this.flags = flags; }

    /** isSolid */
    public boolean func_76220_a() { return (flags & SOLID) != 0; }

    /** blocksMovement */
    public boolean func_76230_c() { return (flags & MOVES) != 0; }

    /** isLiquid */
    public boolean func_76224_d() { return (flags & LIQUID) != 0; }

    /** isFlammable */
    public boolean func_76217_h() { return (flags & FLAMMABLE) != 0; }

    /** isReplaceable */
    public boolean func_76222_j() { return (flags & REPLACEABLE) != 0; }

    @Override
    public String toString() { return name; }
}
