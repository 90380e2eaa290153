// Stand-in for Minecraft 1.16.5's net.minecraft.entity.monster.AbstractSkeletonEntity (plain working subset for the ElveTia mod).
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public abstract class AbstractSkeletonEntity extends MonsterEntity {
    protected AbstractSkeletonEntity(EntityType<? extends AbstractSkeletonEntity> type, World world) { super(type, world); }
}
