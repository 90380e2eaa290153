/*
 * Decides tree shade by block tags: a position counts as shaded when any of the six blocks
 * directly above it is tagged as leaves or logs.
 */
package com.elvetia.util;

import net.minecraft.block.BlockState;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class SeasonalBlockUtils {
    
    public static boolean isLeaf(BlockState state) {
        return state.func_235714_a_(BlockTags.field_206952_E);
    }
    
    public static boolean isLog(BlockState state) {
        return state.func_235714_a_(BlockTags.field_200031_h);
    }
    
    public static boolean isUnderTreeShade(World world, BlockPos pos) {
        // Check 1-6 blocks upwards for leaves or logs
        for (int dy = 1; dy <= 6; dy++) {
            BlockPos checkPos = pos.func_177981_b(dy);
            BlockState state = world.func_180495_p(checkPos);
            // The first match returns, so a log six blocks up counts the same as leaves right
            // overhead.
            if (isLeaf(state) || isLog(state)) {
                return true;
            }
        }
        return false;
    }
}
