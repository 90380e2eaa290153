// Stand-in for Minecraft 1.16.5's net.minecraft.entity.AgeableEntity (plain working subset for the ElveTia mod).
package net.minecraft.entity;

import javax.annotation.Nullable;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class AgeableEntity extends MobEntity {
    private int growingAge;

    public AgeableEntity(EntityType<? extends AgeableEntity> type, World world) { super(type, world); }

    /** getGrowingAge: negative = baby, positive = breeding cooldown. */
    public int func_70874_b() { return growingAge; }
    /** setGrowingAge */
    public void func_70873_a(int age) { this.growingAge = age; }
    /** isChild */
    @Override public boolean func_70631_g_() { return growingAge < 0; }

    /** createChild: a new, unplaced entity of the same species (the caller sets its age and position). */
    @Nullable public AgeableEntity func_241840_a(ServerWorld world, AgeableEntity mate) {
        Entity child = func_200600_R().func_200721_a(world);
        return child instanceof AgeableEntity a ? a : null;
    }

    /** Host-side tick: babies grow up towards 0, adults' breeding cooldown counts down to 0. */
    @Override public void tick() {
        super.tick();
        if (growingAge < 0) growingAge++;
        else if (growingAge > 0) growingAge--;
    }
}
