// Stand-in for Minecraft 1.16.5's net.minecraft.entity.MobEntity (plain working subset for the ElveTia mod).
package net.minecraft.entity;

import net.minecraft.world.World;

public class MobEntity extends LivingEntity {
    private boolean persistenceRequired;

    public MobEntity(EntityType<? extends MobEntity> type, World world) { super(type, world); }

    /** enablePersistence: the mob will not despawn (e.g. name-tagged). */
    public void func_110163_bv() { persistenceRequired = true; }

    /** isNoDespawnRequired */
    public boolean func_104002_bU() { return persistenceRequired; }
}
