/*
 * Tests crops and plants on a 32x32 checkerboard around the origin. Wheat is planted where x + z
 * is even, on farmland that is moist only east of x 3. Grass with air above fills the odd spots.
 * Seasons are set without starting a new day, then the world is ticked and plant classes are
 * counted by spot parity. A second test breaks leaves and grown wheat in spring, in autumn, and in
 * a forced harvest festival, and sums the dropped items.
 */
package com.elvetia;

import static org.junit.jupiter.api.Assertions.*;

import com.elvetia.config.ModConfig;
import java.nio.file.Path;
import java.util.Set;
import java.util.function.BooleanSupplier;
import net.minecraft.block.BlockState;
import net.minecraft.block.CropsBlock;
import net.minecraft.block.DeadBushBlock;
import net.minecraft.block.FlowerBlock;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.item.Item;
import net.minecraft.item.Items;
import net.minecraft.server.integrated.IntegratedServer;
import net.minecraft.util.math.BlockPos;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Job 11: crop growth by season (SeasonEventHandler.onCropGrow), plants around crops and drops (PlantGrowthHandler). */
class CropsAndPlantsTest {
    IntegratedServer game;

    @BeforeEach
    void start(@TempDir Path dir) throws Exception {
        game = IntegratedServer.start(dir, 4, "survival", Set.of());
        for (int i = 0; i < 41; i++) game.tick();
        // Seed 11 makes the world's random ticks and drops the same on every run.
        game.world.field_73012_v.setSeed(11);
        game.world.func_241114_a_(2000); // past the morning's weather roll
        // A long clear time keeps rain from moistening the dry farmland.
        game.world.func_241113_a_(100000, 0, false, false);
        // The player is moved far from the field so VisualManager leaves it unchanged.
        game.player.setPos(500, 64, 500); // away from VisualManager's changes
    }

    private void set(int x, int y, int z, String block) { game.world.func_180501_a(new BlockPos(x, y, z), BlockState.parse(block), 3); }

    private BlockState at(int x, int z) { return game.world.func_180495_p(new BlockPos(x, 64, z)); }

    /** Wheat on farmland (moist east of x = 3) where x + z is even, grass with air above in between. */
    private void field() {
        for (int x = -16; x < 16; x++)
            for (int z = -16; z < 16; z++) {
                boolean crop = ((x + z) & 1) == 0;
                set(x, 63, z, crop ? (x > 3 ? "farmland[moisture=7]" : "farmland") : "grass_block");
                set(x, 64, z, crop ? "wheat" : "air");
            }
    }

    /** Plants of the class on crop (even) or grass (odd) spots up to x = maxX. */
    private int count(Class<?> type, int parity, int maxX) {
        int n = 0;
        for (int x = -16; x <= maxX; x++)
            for (int z = -16; z < 16; z++) if (((x + z) & 1) == parity && type.isInstance(at(x, z).func_177230_c())) n++;
        return n;
    }

    /** Within today: no new day starts an event. */
    private void season(String name) {
        game.command("/dseason set " + name);
        // Day time 2000 stays within the first day, so setting the season starts no new-day event.
        game.world.func_241114_a_(2000);
    }

    private void tickUntil(BooleanSupplier done) {
        // Ticks up to 20000 times, stopping early once the condition holds, then asserts that it
        // holds.
        for (int i = 0; i < 20000 && !done.getAsBoolean(); i++) game.tick();
        assertTrue(done.getAsBoolean());
    }

    @Test
    void cropsGrowWitherAndSpreadPlantsBySeason() {
        season("winter");
        field();
        for (int i = 0; i < 3000; i++) game.tick();
        // Wheat at z 0 sits at even x, and every plant there stays at age 0.
        for (int x = -16; x < 16; x += 2) assertEquals(0, at(x, 0).func_177229_b(CropsBlock.field_176488_a), "no growth in winter");

        season("spring");
        tickUntil(() -> count(FlowerBlock.class, 1, 15) > 0);

        season("autumn");
        field();
        // In autumn, dead bushes appear only on grass spots, with no flowers and none on crop
        // spots.
        tickUntil(() -> count(DeadBushBlock.class, 1, 15) > 0); // ground cover beside the crops
        assertEquals(0, count(FlowerBlock.class, 1, 15));
        assertEquals(0, count(DeadBushBlock.class, 0, 15));

        season("summer");
        field();
        for (int z = -16; z < 16; z++) set(8, 63, z, "water"); // keeps it moist
        for (int i = 0; i < 6000; i++) game.tick();
        assertTrue(count(DeadBushBlock.class, 0, 3) > 0, "crops on dry farmland wither");
        // Withered crops lie only at x 3 or less, since the counts up to x 3 and up to x 12 are
        // equal.
        assertEquals(count(DeadBushBlock.class, 0, 3), count(DeadBushBlock.class, 0, 12), "not on moist farmland");
        assertEquals(0, count(DeadBushBlock.class, 1, 15) + count(FlowerBlock.class, 1, 15));
    }

    private int broken(String block, Item item, int times) {
        // Old item entities are removed so the sum counts only this call's drops.
        game.world.getEntities().removeIf(e -> e instanceof ItemEntity);
        for (int i = 0; i < times; i++) {
            set(2, 64, 2, block);
            game.breakBlock(new BlockPos(2, 64, 2));
        }
        return game.world.getEntities().stream().filter(e -> e instanceof ItemEntity)
                .map(e -> ((ItemEntity) e).func_92059_d()).filter(s -> s.func_77973_b() == item).mapToInt(s -> s.func_190916_E()).sum();
    }

    @Test
    void autumnApplesFromLeavesAndCropBonusDoubledInTheFestival() {
        assertEquals(0, broken("oak_leaves", Items.field_151034_e, 100), "no apples in spring");
        assertEquals(0, broken("wheat[age=7]", Items.field_151015_O, 1));
        game.command("/dseason set autumn");
        assertTrue(broken("oak_leaves", Items.field_151034_e, 100) > 0);
        assertEquals(0, broken("birch_leaves", Items.field_151034_e, 100));
        // Autumn adds one wheat for a fully grown crop and none at age 6; spring adds none.
        assertEquals(1, broken("wheat[age=7]", Items.field_151015_O, 1));
        assertEquals(0, broken("wheat[age=6]", Items.field_151015_O, 1), "only grown crops");

        // A chance of 100 makes the festival start with the next day.
        ModConfig.COMMON.harvestFestivalChance.set(100);
        game.world.func_241114_a_(24000 + 2000);
        game.tick();
        assertTrue(game.player.messages.stream().anyMatch(m -> m.contains("Harvest Festival has begun!")));
        // The festival doubles the autumn bonus to two wheat.
        assertEquals(2, broken("wheat[age=7]", Items.field_151015_O, 1));
    }
}
