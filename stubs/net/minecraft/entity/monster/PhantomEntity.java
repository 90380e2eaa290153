// Stand-in for Minecraft 1.16.5's net.minecraft.entity.monster.PhantomEntity (plain working subset for the ElveTia mod).
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.world.World;

/** A hostile mob that is not a MonsterEntity. */
public class PhantomEntity extends MobEntity implements IMob {
    public PhantomEntity(EntityType<? extends PhantomEntity> type, World world) { super(type, world); }
}
