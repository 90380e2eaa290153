// Stand-in for Minecraft 1.16.5's net.minecraft.item.ItemUseContext (plain working subset for the ElveTia mod).
package net.minecraft.item;

import javax.annotation.Nullable;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** A right-click of an item on a block face. */
public class ItemUseContext {
    private final World world;
    @Nullable private final PlayerEntity player;
    private final Hand hand;
    private final ItemStack stack;
    private final BlockPos pos;
    private final Direction face;

    /** Host-side: the player clicks the given face of the block at pos with the item in that hand. */
    public ItemUseContext(PlayerEntity player, Hand hand, BlockPos pos, Direction face) {
        this(player.field_70170_p, player, hand, player.func_184586_b(hand), pos, face);
    }

    protected ItemUseContext(World world, @Nullable PlayerEntity player, Hand hand, ItemStack stack, BlockPos pos, Direction face) {
        this.world = world;
        this.player = player;
        this.hand = hand;
        this.stack = stack;
        this.pos = pos;
        this.face = face;
    }

    /** getPos: the clicked block. */
    public BlockPos func_195995_a() { return pos; }
    /** getFace: the clicked face. */
    public Direction func_196000_l() { return face; }
    /** getItem */
    public ItemStack func_195996_i() { return stack; }
    /** getPlayer */
    @Nullable public PlayerEntity func_195999_j() { return player; }
    /** getHand */
    public Hand func_221531_n() { return hand; }
    /** getWorld */
    public World func_195991_k() { return world; }

    /** getPlacementHorizontalFacing: the way the player looks, NORTH without a player. */
    public Direction func_195992_f() { return player == null ? Direction.NORTH : player.func_174811_aO(); }
}
