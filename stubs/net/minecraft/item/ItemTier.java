// Stand-in for Minecraft 1.16.5's net.minecraft.item.ItemTier (plain working subset for the ElveTia mod).
package net.minecraft.item;

public enum ItemTier implements IItemTier {
    IRON(250, 6.0F);

    private final int maxUses;
    private final float efficiency;

    ItemTier(int maxUses, float efficiency) {
        this.maxUses = maxUses;
        this.efficiency = efficiency;
    }

    @Override public int func_200926_a() { return maxUses; }
    @Override public float func_200928_b() { return efficiency; }
}
