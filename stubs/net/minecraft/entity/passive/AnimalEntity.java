// Stand-in for Minecraft 1.16.5's net.minecraft.entity.passive.AnimalEntity (plain working subset for the ElveTia mod).
package net.minecraft.entity.passive;

import java.util.UUID;
import javax.annotation.Nullable;
import net.minecraft.entity.AgeableEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.world.World;

public class AnimalEntity extends AgeableEntity {
    private int inLove;
    @Nullable private UUID playerInLove;

    public AnimalEntity(EntityType<? extends AnimalEntity> type, World world) { super(type, world); }

    /** isBreedingItem: wheat. */
    public boolean func_70877_b(ItemStack stack) { return stack.func_77973_b() == Items.field_151015_O; }

    /** setInLove: love mode for 600 ticks, remembering the player who fed it. */
    public void func_146082_f(@Nullable PlayerEntity player) {
        inLove = 600;
        if (player != null) playerInLove = player.func_110124_au();
    }

    /** isInLove */
    public boolean func_70880_s() { return inLove > 0; }

    /** getLoveCause: the UUID of the player who fed it. */
    @Nullable public UUID getLoveCauseUUID() { return playerInLove; }

    /** resetInLove */
    public void func_70875_t() { inLove = 0; }

    /** canMateWith: another animal of the same species, both in love. */
    public boolean func_70878_b(AnimalEntity other) {
        // Compares entity types, where the real class requires both animals to be of the same Java
        // class.
        return other != this && other.func_200600_R() == func_200600_R() && func_70880_s() && other.func_70880_s();
    }

    /** Host-side tick: love mode ends while the animal grows or cools down, and counts down otherwise. */
    @Override public void tick() {
        super.tick();
        if (func_70874_b() != 0) inLove = 0;
        if (inLove > 0) inLove--;
    }
}
