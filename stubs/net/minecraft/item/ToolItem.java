// Stand-in for Minecraft 1.16.5's net.minecraft.item.ToolItem (plain working subset for the ElveTia mod).
package net.minecraft.item;

import java.util.Set;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;

/** A tool that mines its effective blocks at its tier's efficiency; its durability defaults to the tier's uses. */
public class ToolItem extends Item {
    private final Set<Block> effectiveBlocks;
    protected final float field_77864_a;

    public ToolItem(float attackDamage, float attackSpeed, IItemTier tier, Set<Block> effectiveBlocks, Item.Properties properties) {
        super(properties.func_200915_b(tier.func_200926_a()));
        this.effectiveBlocks = effectiveBlocks;
        this.field_77864_a = tier.func_200928_b();
    }

    @Override public float func_150893_a(ItemStack stack, BlockState state) {
        return effectiveBlocks.contains(state.func_177230_c()) ? field_77864_a : 1.0F;
    }
}
