// Stand-in for Minecraft 1.16.5's net.minecraft.item.BoneMealItem (plain working subset for the ElveTia mod).
package net.minecraft.item;

import net.minecraft.block.BlockState;
import net.minecraft.block.IGrowable;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class BoneMealItem extends Item {
    public BoneMealItem(Item.Properties properties) { super(properties); }

    /**
     * Forge's applyBonemeal: when the block can grow, the server grows it (if the random bonemeal check passes)
     * and uses up one item of the stack. Returns whether the block could grow.
     */
    public static boolean applyBonemeal(ItemStack stack, World world, BlockPos pos, PlayerEntity player) {
        BlockState state = world.func_180495_p(pos);
        if (!(state.func_177230_c() instanceof IGrowable growable)) return false;
        if (!growable.func_176473_a(world, pos, state, world.func_201670_d())) return false;
        if (world instanceof ServerWorld server) {
            if (growable.func_180670_a(world, world.field_73012_v, pos, state)) {
                growable.func_225535_a_(server, world.field_73012_v, pos, state);
            }
            stack.func_190918_g(1);
        }
        return true;
    }
}
