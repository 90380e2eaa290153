// Stand-in for Minecraft 1.16.5's net.minecraft.item.ItemGroup (plain working subset for the ElveTia mod).
package net.minecraft.item;

public abstract class ItemGroup {
    private final String label;
    private ItemStack icon = ItemStack.field_190927_a;

    public ItemGroup(String label) { this.label = label; }

    /** getPath: the tab's label. */
    public String func_200300_c() { return label; }

    /** getIcon: the icon stack, created once. */
    public ItemStack func_151244_d() {
        if (icon.func_190926_b()) icon = func_78016_d();
        return icon;
    }

    /** createIcon */
    public abstract ItemStack func_78016_d();
}
