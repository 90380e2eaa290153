// Stand-in for Minecraft 1.16.5's net.minecraft.entity.monster.MonsterEntity (plain working subset for the ElveTia mod).
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.world.World;

public class MonsterEntity extends MobEntity implements IMob {
    public MonsterEntity(EntityType<? extends MonsterEntity> type, World world) { super(type, world); }
}
