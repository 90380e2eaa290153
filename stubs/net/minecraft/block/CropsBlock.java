// Stand-in for Minecraft 1.16.5's net.minecraft.block.CropsBlock (plain working subset for the ElveTia mod).
package net.minecraft.block;

import java.util.Random;
import net.minecraft.state.IntegerProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.eventbus.api.Event;

/** A crop on farmland: AGE grows on random ticks (with Forge's CropGrowEvent) and with bone meal. */
public class CropsBlock extends BushBlock implements IGrowable {
    /** AGE */
    public static final IntegerProperty field_176488_a = BlockStateProperties.AGE_0_7;

    public CropsBlock(AbstractBlock.Properties properties) { super(properties); }

    /** getAgeProperty */
    public IntegerProperty func_185524_e() { return field_176488_a; }

    /** getMaxAge */
    public int func_185526_g() { return 7; }

    /** getAge */
    protected int func_185527_x(BlockState state) { return state.func_177229_b(func_185524_e()); }

    /** withAge */
    public BlockState func_185528_e(int age) { return func_176223_P().func_206870_a(func_185524_e(), age); }

    /** isMaxAge */
    public boolean func_185525_y(BlockState state) { return func_185527_x(state) >= func_185526_g(); }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) { builder.func_206894_a(func_185524_e()); }

    /** Grows one age when lit enough (light 9+), by the growth chance, or as CropGrowEvent.Pre's result says. */
    @Override
    public void func_225542_b_(BlockState state, ServerWorld world, BlockPos pos, Random random) {
        // Forge first skips the tick when the blocks within one of pos are not loaded; this stub
        // has no such check and reads the light at once.
        if (world.getLightSubtracted(pos, 0) < 9) return;
        int age = func_185527_x(state);
        if (age >= func_185526_g()) return;
        float chance = getGrowthChance(this, world, pos);
        boolean byChance = random.nextInt((int) (25.0F / chance) + 1) == 0;
        BlockEvent.CropGrowEvent.Pre pre = new BlockEvent.CropGrowEvent.Pre(world, pos, state);
        MinecraftForge.EVENT_BUS.post(pre);
        Event.Result result = pre.getResult();
        if (result == Event.Result.ALLOW || (result == Event.Result.DEFAULT && byChance)) {
            world.func_180501_a(pos, func_185528_e(age + 1), 2);
            MinecraftForge.EVENT_BUS.post(new BlockEvent.CropGrowEvent.Post(world, pos, state, world.func_180495_p(pos)));
        }
    }

    /** Vanilla's growth chance: more with (moist) farmland around, halved when rows of the same crop touch. */
    protected static float getGrowthChance(Block block, IBlockReader world, BlockPos pos) {
        float f = 1.0F;
        BlockPos below = pos.func_177977_b();
        for (int i = -1; i <= 1; i++) {
            for (int j = -1; j <= 1; j++) {
                BlockState soil = world.func_180495_p(below.func_177982_a(i, 0, j));
                float f1 = 0.0F;
                // Forge asks each soil block whether it sustains this plant (1) and whether it is
                // fertile (3); this stub counts only FarmlandBlock, moist or not.
                if (soil.func_177230_c() instanceof FarmlandBlock) f1 = soil.func_177229_b(FarmlandBlock.field_176531_a) > 0 ? 3.0F : 1.0F;
                if (i != 0 || j != 0) f1 /= 4.0F;
                f += f1;
            }
        }
        boolean westEast = same(world, pos, block, -1, 0) || same(world, pos, block, 1, 0);
        boolean northSouth = same(world, pos, block, 0, -1) || same(world, pos, block, 0, 1);
        if (westEast && northSouth) f /= 2.0F;
        else if (same(world, pos, block, -1, -1) || same(world, pos, block, 1, -1) || same(world, pos, block, 1, 1) || same(world, pos, block, -1, 1)) f /= 2.0F;
        return f;
    }

    private static boolean same(IBlockReader world, BlockPos pos, Block block, int dx, int dz) {
        return world.func_180495_p(pos.func_177982_a(dx, 0, dz)).func_177230_c() == block;
    }

    @Override
    public boolean func_176473_a(IBlockReader world, BlockPos pos, BlockState state, boolean isClient) { return !func_185525_y(state); }

    @Override
    public boolean func_180670_a(World world, Random rand, BlockPos pos, BlockState state) { return true; }

    protected int getBonemealAgeIncrease(Random rand) { return 2 + rand.nextInt(4); }

    /** Bone meal: getBonemealAgeIncrease ages at once (2..5), up to the max. */
    @Override
    public void func_225535_a_(ServerWorld world, Random rand, BlockPos pos, BlockState state) {
        int age = Math.min(func_185527_x(state) + getBonemealAgeIncrease(rand), func_185526_g());
        world.func_180501_a(pos, func_185528_e(age), 2);
    }
}
