/*
 * A horizontally facing, toggleable block whose lit state gates a seasonal heating value.
 * getHeatAddition returns a positive temperature contribution only while the block is lit and the
 * season is winter or autumn, and doubles it indoors. Its state handling matches the cooling
 * block; only the seasons and the sign differ.
 */
package com.elvetia.block.blocks;

import com.elvetia.season.InternalSeason;
import com.elvetia.season.SeasonManager;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.HorizontalBlock;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.World;

public class HeaterBlock extends Block {

    public static final DirectionProperty FACING = HorizontalBlock.field_185512_D;
    public static final BooleanProperty LIT = BlockStateProperties.field_208190_q; // "lit"

    // Heating radius in blocks
    public static final int RANGE = 8;

    /**
     * Like the cooling block, a new heater defaults to north-facing and lit.
     */
    public HeaterBlock(AbstractBlock.Properties props) {
        super(props);

        // Default State: Facing North, Lit True
        this.func_180632_j(this.field_176227_L.func_177621_b()
                .func_206870_a(FACING, Direction.NORTH)
                .func_206870_a(LIT, true));
    }

    // [Interaction]: Right-click to toggle On/Off
    @Override
    public ActionResultType func_225533_a_(BlockState state, World worldIn, BlockPos pos, PlayerEntity player, Hand handIn, BlockRayTraceResult hit) {
        // The LIT flip is written only on the server, with flag 3 so clients and neighbours get
        // the update.
        if (!worldIn.field_72995_K) {
            worldIn.func_180501_a(pos, state.func_235896_a_(LIT), 3);
        }
        return ActionResultType.func_233537_a_(worldIn.field_72995_K);
    }

    // [Placement]: Face the player when placed
    @Override
    public BlockState func_196258_a(BlockItemUseContext context) {
        // Faces back toward the placing player, using the opposite of their horizontal facing.
        return this.func_176223_P().func_206870_a(FACING, context.func_195992_f().func_176734_d());
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        // FACING and LIT must both be registered for the default state and placement state to be
        // valid.
        builder.func_206894_a(FACING, LIT);
    }

    /**
     * Calculate how much heat to add.
     * @return Positive float or 0 if no effect.
     */
    public static float getHeatAddition(World world, BlockState state, boolean isIndoor) {
        // Switched off means no heat in any season.
        if (!state.func_177229_b(LIT)) return 0.0F;

        // Only heat in Winter or Autumn
        InternalSeason season = SeasonManager.getCurrentSeason(world);
        // Spring and summer give 0 even while lit; in winter or autumn a lit heater gives 10.5
        // outdoors or 21.0 indoors.
        if (season != InternalSeason.WINTER && season != InternalSeason.AUTUMN) {
            return 0.0F;
        }

        // Open Air: 10.5
        // Indoor: 21.0
        return isIndoor ? 21.0F : 10.5F;
    }

    /**
     * Legacy two-argument overload; always returns 0.
     */
    @Deprecated
    public static float getHeatAddition(World world, boolean isIndoor) {
        // Kept only as an overload; it returns 0 whatever the world or indoor flag.
        return 0.0F;
    }
}
