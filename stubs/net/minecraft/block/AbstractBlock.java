// Stand-in for Minecraft 1.16.5's net.minecraft.block.AbstractBlock (plain working subset for the ElveTia mod).
package net.minecraft.block;

import java.util.Map;
import java.util.Random;
import java.util.function.ToIntFunction;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.fluid.FluidState;
import net.minecraft.fluid.Fluids;
import net.minecraft.state.Property;
import net.minecraft.state.StateHolder;
import net.minecraft.tags.ITag;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.registries.ForgeRegistryEntry;

/** The behaviour every block has by default; blocks override the hooks they change. */
public abstract class AbstractBlock extends ForgeRegistryEntry<Block> {
    protected final Properties properties;

    protected AbstractBlock(Properties properties) { this.properties = properties; }

    /** onBlockActivated: a player used (right-clicked) the block. Default: not handled. */
    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult hit) {
        return ActionResultType.PASS;
    }

    /** randomTick: called by chunk ticks when ticksRandomly(state); default runs the scheduled-tick behaviour. */
    public void func_225542_b_(BlockState state, ServerWorld world, BlockPos pos, Random random) {
        func_225534_a_(state, world, pos, random);
    }

    /** tick: scheduled-tick behaviour; none by default. */
    public void func_225534_a_(BlockState state, ServerWorld world, BlockPos pos, Random random) {
    }

    /** getShape: the outline shape. */
    public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
        return VoxelShapes.func_197868_b();
    }

    /** getCollisionShape: the outline shape when the block has collision, else empty. */
    public VoxelShape func_220071_b(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
        return properties.canCollide ? func_220053_a(state, world, pos, context) : VoxelShapes.func_197880_a();
    }

    /** getFluidState: the fluid inside the state; none by default. */
    public FluidState func_204507_t(BlockState state) { return Fluids.field_204541_a.func_207188_f(); }

    /** getSoundType */
    public SoundType func_220072_p(BlockState state) { return properties.soundType; }

    public static class Properties {
        Material material;
        SoundType soundType = SoundType.field_185851_d;
        float hardness, resistance;
        boolean requiresTool, ticksRandomly, canCollide = true, isSolid = true;
        ToIntFunction<BlockState> lightLevel = s -> 0;

        private Properties(Material material) {
            this.material = material;
            this.canCollide = material.func_76230_c();
        }

        /** create */
        public static Properties func_200945_a(Material material) { return new Properties(material); }

        /** hardnessAndResistance(both) */
        public Properties func_200943_b(float value) { return func_200948_a(value, value); }

        /** hardnessAndResistance(hardness, resistance) */
        public Properties func_200948_a(float hardness, float resistance) {
            this.hardness = hardness;
            this.resistance = Math.max(0.0F, resistance);
            return this;
        }

        /** sound */
        public Properties func_200947_a(SoundType sound) { this.soundType = sound; return this; }

        /** notSolid: see-through / not a full occluding block. */
        public Properties func_226896_b_() { this.isSolid = false; return this; }

        /** setLightLevel: light emitted per state (0..15). */
        public Properties func_235838_a_(ToIntFunction<BlockState> light) { this.lightLevel = light; return this; }

        /** setRequiresTool */
        public Properties func_235861_h_() { this.requiresTool = true; return this; }

        public Properties tickRandomly() { this.ticksRandomly = true; return this; }

        public Properties lightValue(int level) { return func_235838_a_(s -> level); }
    }

    public abstract static class AbstractBlockState extends StateHolder<Block, BlockState> {
        protected AbstractBlockState(Block block, Map<Property<?>, Comparable<?>> values, Map<Map<Property<?>, Comparable<?>>, BlockState> table) {
            super(block, values, table);
        }

        private BlockState self() { return (BlockState) this; }

        /** getBlock */
        public Block func_177230_c() { return instance; }

        /** getMaterial */
        public Material func_185904_a() { return instance.properties.material; }

        /** isAir */
        public boolean func_196958_f() { return instance instanceof AirBlock; }

        /** isIn(Block) */
        public boolean func_203425_a(Block block) { return instance == block; }

        /** isIn(tag) */
        public boolean func_235714_a_(ITag<Block> tag) { return tag.func_230235_a_(instance); }

        /** getFluidState */
        public FluidState func_204520_s() { return instance.func_204507_t(self()); }

        /** getCollisionShape */
        public VoxelShape func_196952_d(IBlockReader world, BlockPos pos) {
            return instance.func_220071_b(self(), world, pos, ISelectionContext.func_216377_a());
        }

        /** isSolidSide: the face of the collision shape on that side is a full square. */
        public boolean func_224755_d(IBlockReader world, BlockPos pos, Direction face) {
            return func_196952_d(world, pos).isFaceFull(face);
        }

        /** The light this state emits, 0..15. */
        public int getLightValue() { return instance.properties.lightLevel.applyAsInt(self()); }

        /** getBlockHardness */
        public float func_185887_b(IBlockReader world, BlockPos pos) { return instance.properties.hardness; }

        /** requiresTool: drops only when mined with the right tool. */
        public boolean func_235783_q_() { return instance.properties.requiresTool; }

        /** ticksRandomly */
        public boolean func_204519_t() { return instance.func_149653_t(self()); }

        @Override
        public String toString() { return instance.getRegistryName() + valuesString(); }
    }
}
