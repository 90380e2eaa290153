/*
 * Places the heater and cooling blocks as a player would and toggles them by using them. It checks
 * their facing, their block light and the change in saved body temperature. It also checks that a
 * scarecrow moves a plain hostile mob but leaves a name-tagged one and an animal in place. Each
 * test gets a new game that is ticked 41 times, reseeded and given fixed weather. All block
 * placing and toggling happens at the shared position pos.
 */
package com.elvetia;

import static org.junit.jupiter.api.Assertions.*;

import com.elvetia.block.ModBlocks;
import com.elvetia.block.blocks.HeaterBlock;
import java.nio.file.Path;
import java.util.Set;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.server.integrated.IntegratedServer;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.LightType;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Job 20: heater and cooling blocks (toggle, facing, light, body temperature) and the scarecrow. */
class SeasonalBlocksTest {
    IntegratedServer game;

    @BeforeEach
    void start(@TempDir Path dir) throws Exception {
        game = IntegratedServer.start(dir, 4, "survival", Set.of());
        for (int i = 0; i < 41; i++) game.tick();
        game.world.field_73012_v.setSeed(20);
        game.world.func_241114_a_(2000);
        game.world.func_241113_a_(100000, 0, false, false);
    }

    /**
     * place uses the item on a neighbouring position, and the asserts find the new block here.
     */
    private final BlockPos pos = new BlockPos(3, 64, 0);

    /**
     * Uses the block at pos and returns the state afterwards, so callers can read LIT straight
     * away.
     */
    private BlockState toggle() {
        game.useBlock(pos);
        return game.world.func_180495_p(pos);
    }

    /**
     * Ticks before, reads body temperature, then toggles and requires the block to be lit. It
     * ticks after and returns the difference, so a positive result means warming. The block must
     * therefore be unlit when this is called.
     */
    private float bodyTemperatureChange(int before, int after) {
        for (int i = 0; i < before; i++) game.tick();
        float bt = game.player.getPersistentData().func_74760_g("elvetia_bt");
        assertTrue(toggle().func_177229_b(HeaterBlock.LIT));
        for (int i = 0; i < after; i++) game.tick();
        return game.player.getPersistentData().func_74760_g("elvetia_bt") - bt;
    }

    private void place(Block block) {
        // pos is cleared first, so the cooling block can be placed where the heater stood in the
        // same test.
        game.world.func_180501_a(pos, BlockState.parse("air"), 3);
        game.player.func_184611_a(Hand.MAIN_HAND, new ItemStack(block.func_199767_j()));
        game.useItemOn(pos.func_177977_b());
    }

    @Test
    void heaterAndCoolingBlockToggleFaceThePlacerGiveLightAndMoveBodyTemperature() {
        game.command("/dseason set winter");
        game.player.func_70012_b(0.5, 64, 0.5, 90, 0); // looking west
        place(ModBlocks.HEATER_BLOCK.get());
        BlockState heater = game.world.func_180495_p(pos);
        assertEquals(ModBlocks.HEATER_BLOCK.get(), heater.func_177230_c());
        // The placed heater must face EAST for a placer looking west at yaw 90.
        assertEquals(Direction.EAST, heater.func_177229_b(HeaterBlock.FACING));
        assertEquals(14, game.world.func_226658_a_(LightType.BLOCK, pos));
        // It is placed lit at light 14, and one toggle turns it off at 0. bodyTemperatureChange
        // then lights it again.
        assertFalse(toggle().func_177229_b(HeaterBlock.LIT));
        assertEquals(0, game.world.func_226658_a_(LightType.BLOCK, pos));
        assertTrue(bodyTemperatureChange(2400, 600) > 1, "a lit heater warms a cold player");

        game.command("/dseason set summer");
        place(ModBlocks.COOLING_BLOCK.get());
        assertEquals(7, game.world.func_226658_a_(LightType.BLOCK, pos));
        // The cooling block is placed lit at light 7, so this toggle turns it off and the helper's
        // toggle lights it again.
        toggle();
        assertTrue(bodyTemperatureChange(2400, 600) < -1, "a lit cooling block cools a hot player");
    }

    @Test
    void scarecrowPushesHostileMobsAwayOnItsRandomTicks() {
        game.world.func_180501_a(new BlockPos(5, 64, 5), ModBlocks.SCARECROW_BLOCK.get().func_176223_P(), 3);
        // zombie starts three blocks east of the scarecrow at 5 64 5, and tagged starts three
        // blocks west.
        MobEntity zombie = EntityType.field_200725_aD.func_200721_a(game.world), tagged = EntityType.field_200725_aD.func_200721_a(game.world);
        MobEntity cow = EntityType.field_200796_j.func_200721_a(game.world);
        zombie.setPos(8.5, 64, 5.5);
        tagged.setPos(2.5, 64, 5.5);
        tagged.func_110163_bv();
        cow.setPos(5.5, 64, 8.5);
        for (MobEntity mob : new MobEntity[] {zombie, tagged, cow}) game.world.func_217376_c(mob);
        // Ticks until zombie's position read by func_226277_ct_ leaves 8.5, for at most 20000
        // ticks. The other two must still be where they started.
        for (int i = 0; i < 20000 && zombie.func_226277_ct_() == 8.5; i++) game.tick();
        assertTrue(zombie.func_226277_ct_() > 8.6, "pushed away from the scarecrow");
        assertEquals(2.5, tagged.func_226277_ct_(), "a name-tagged mob stays");
        assertEquals(8.5, cow.func_226281_cx_(), "animals stay");
    }
}
