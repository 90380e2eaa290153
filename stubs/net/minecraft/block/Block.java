// Stand-in for Minecraft 1.16.5's net.minecraft.block.Block (plain working subset for the ElveTia mod).
package net.minecraft.block;

import javax.annotation.Nullable;
import net.minecraft.item.BlockItem;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.Item;
import net.minecraft.item.Items;
import net.minecraft.state.StateContainer;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraftforge.registries.ForgeRegistries;

public class Block extends AbstractBlock implements IItemProvider {
    /** stateContainer: every state of this block, built from fillStateContainer. */
    protected final StateContainer<Block, BlockState> field_176227_L;
    private BlockState defaultState;

    public Block(AbstractBlock.Properties properties) {
        super(properties);
        StateContainer.Builder<Block, BlockState> builder = new StateContainer.Builder<>(this);
        func_206840_a(builder);
        field_176227_L = builder.create(BlockState::new);
        func_180632_j(field_176227_L.func_177621_b());
    }

    /** makeCuboidShape: a box given in pixels (0..16). */
    public static VoxelShape func_208617_a(double x1, double y1, double z1, double x2, double y2, double z2) {
        return VoxelShapes.func_197873_a(x1 / 16.0D, y1 / 16.0D, z1 / 16.0D, x2 / 16.0D, y2 / 16.0D, z2 / 16.0D);
    }

    /** fillStateContainer: declares the block's properties; none by default. */
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
    }

    /** getStateContainer */
    public StateContainer<Block, BlockState> func_176194_O() { return field_176227_L; }

    /** getDefaultState */
    public final BlockState func_176223_P() { return defaultState; }

    /** setDefaultState */
    protected final void func_180632_j(BlockState state) { this.defaultState = state; }

    /** getStateForPlacement: the state a block item places; the default state unless overridden. */
    @Nullable
    public BlockState func_196258_a(BlockItemUseContext context) { return func_176223_P(); }

    /** ticksRandomly */
    public boolean func_149653_t(BlockState state) { return properties.ticksRandomly; }

    /** asItem: the registered block item that places this block, or air. */
    @Override
    public Item func_199767_j() {
        for (Item item : ForgeRegistries.ITEMS.getValues())
            if (item instanceof BlockItem && ((BlockItem) item).func_179223_d() == this) return item;
        return Items.field_190931_a;
    }

    @Override
    public String toString() { return "Block{" + getRegistryName() + "}"; }
}
