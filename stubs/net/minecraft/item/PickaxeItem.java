// Stand-in for Minecraft 1.16.5's net.minecraft.item.PickaxeItem (plain working subset for the ElveTia mod).
package net.minecraft.item;

import java.util.Set;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.material.Material;

public class PickaxeItem extends ToolItem {
    public PickaxeItem(IItemTier tier, int attackDamage, float attackSpeed, Item.Properties properties) {
        super(attackDamage, attackSpeed, tier, Set.of(Blocks.field_150348_b, Blocks.field_150347_e, Blocks.field_150432_aD,
                Blocks.field_150403_cj, Blocks.field_205164_gk, Blocks.field_196814_hQ), properties);
    }

    /** Stone, ice and metal blocks mine at the tier's efficiency. */
    @Override public float func_150893_a(ItemStack stack, BlockState state) {
        // Vanilla checks three materials; this stub checks one.
        return state.func_185904_a() == Material.field_151573_f ? field_77864_a : super.func_150893_a(stack, state);
    }
}
