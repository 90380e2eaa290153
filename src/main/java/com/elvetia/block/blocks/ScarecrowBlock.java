/*
 * A scarecrow block with a fixed post-and-crossbar hitbox. It pushes hostile mobs away from itself
 * on each random tick. The repel pass searches a box 8 blocks out in every direction, keeps IMob
 * entities that pass the filter, and gives each one a horizontal push away from the block plus a
 * small lift. Random ticking is switched on by the final override; without it the repel never
 * runs.
 */
package com.elvetia.block.blocks;

import java.util.List;
import java.util.Random;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.HorizontalBlock;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.monster.IMob;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.util.Direction;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.server.ServerWorld;

public class ScarecrowBlock extends Block {

    public static final DirectionProperty FACING = HorizontalBlock.field_185512_D;
    public static final int REPEL_RADIUS = 8; // blocks

    // ── Hitbox: post plus crossbar ─────────────────────────────────────
    private static final VoxelShape SHAPE = VoxelShapes.func_197872_a(
            Block.func_208617_a(6, 0, 6, 10, 16, 10),
            Block.func_208617_a(2, 10, 6, 14, 13, 10)
    );

    public ScarecrowBlock(AbstractBlock.Properties props) {
        super(props);
        this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(FACING, Direction.NORTH));
    }

    /**
     * Returns the same shape for every state, so the facing does not rotate the hitbox. In pixel
     * units the shape is a 4x16x4 centred post plus a 12-wide bar spanning heights 10 to 13.
     */
    @Override
    public VoxelShape func_220053_a(BlockState s, IBlockReader w, BlockPos p, ISelectionContext c) {
        return SHAPE;
    }

    @Override
    public BlockState func_196258_a(BlockItemUseContext ctx) {
        // Faces toward the placing player, as the heater and cooler do.
        return this.func_176223_P().func_206870_a(FACING, ctx.func_195992_f().func_176734_d());
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> b) {
        b.func_206894_a(FACING);
    }

    // ── 随机 tick 时推开附近怪物 ─────────────────────────────────────────────

    @Override
    public void func_225542_b_(BlockState state, ServerWorld world, BlockPos pos, Random rand) {
        // Grows the block's unit box by 8 on every side, vertically as well, so the search spans
        // 17 blocks per axis.
        AxisAlignedBB area = new AxisAlignedBB(pos).func_186662_g(REPEL_RADIUS);
        // The filter keeps only IMob entities for which func_104002_bU is false; other mobs in
        // range are left alone.
        List<MobEntity> mobs = world.func_175647_a(MobEntity.class, area,
                e -> e instanceof IMob && !e.func_104002_bU());
        for (MobEntity mob : mobs) {
            // The offset is measured from the block's corner coordinates, not its centre, and
            // ignores height.
            double ax = mob.func_226277_ct_() - pos.func_177958_n();
            double az = mob.func_226281_cx_() - pos.func_177952_p();
            double len = Math.sqrt(ax * ax + az * az);
            // The horizontal direction is normalised and scaled to 0.4, with 0.1 upward; a mob 3
            // east and 4 south gives len 5 and velocity (0.24, 0.1, 0.32). A mob exactly on the
            // corner column has len 0 and is skipped to avoid dividing by zero.
            if (len > 0) mob.func_213293_j(ax / len * 0.4, 0.1, az / len * 0.4);
        }
    }

    /**
     * Returning true makes the block receive random ticks, which is what drives the repel logic
     * above.
     */
    @Override
    public boolean func_149653_t(BlockState state) {
        return true;
    }
}
