// Stand-in for Minecraft 1.16.5's net.minecraft.entity.monster.ZombieEntity (plain working subset for the ElveTia mod).
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class ZombieEntity extends MonsterEntity {
    public ZombieEntity(EntityType<? extends ZombieEntity> type, World world) { super(type, world); }
}
