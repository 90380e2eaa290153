// Stand-in for Minecraft 1.16.5's net.minecraft.item.FlintAndSteelItem (plain working subset: the host's player lights fires).
package net.minecraft.item;

import net.minecraft.block.Blocks;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class FlintAndSteelItem extends Item {
    public FlintAndSteelItem(Item.Properties properties) { super(properties); }

    /** onItemUse: sets fire in the air beside the clicked face when the block under it is solid; costs 1 durability. */
    @Override public ActionResultType func_195939_a(ItemUseContext context) {
        World world = context.func_195991_k();
        BlockPos pos = context.func_195995_a().func_177972_a(context.func_196000_l());
        if (!world.func_175623_d(pos) || !world.func_180495_p(pos.func_177977_b()).func_185904_a().func_76220_a()) return ActionResultType.FAIL;
        world.func_180501_a(pos, Blocks.field_150480_ab.func_176223_P(), 11);
        PlayerEntity player = context.func_195999_j();
        if (player != null) context.func_195996_i().func_222118_a(1, player, p -> p.func_213334_d(context.func_221531_n()));
        return ActionResultType.func_233537_a_(world.func_201670_d());
    }
}
