// Stand-in for Minecraft 1.16.5's net.minecraft.item.ShovelItem (plain working subset for the ElveTia mod).
package net.minecraft.item;

import java.util.Set;
import net.minecraft.block.Blocks;

public class ShovelItem extends ToolItem {
    /**
     * Unlike Minecraft's shovel, this one has no right-click action on blocks: it makes no paths
     * and puts out no campfires.
     */
    public ShovelItem(IItemTier tier, float attackDamage, float attackSpeed, Item.Properties properties) {
        super(attackDamage, attackSpeed, tier, Set.of(Blocks.field_150346_d, Blocks.field_196660_k, Blocks.field_196661_l,
                Blocks.field_150458_ak, Blocks.field_196658_i, Blocks.field_150351_n, Blocks.field_150354_m,
                Blocks.field_196604_cC, Blocks.field_150433_aE, Blocks.field_150425_aM), properties);
    }
}
