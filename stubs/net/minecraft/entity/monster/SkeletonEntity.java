// Stand-in for Minecraft 1.16.5's net.minecraft.entity.monster.SkeletonEntity (plain working subset for the ElveTia mod).
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class SkeletonEntity extends AbstractSkeletonEntity {
    public SkeletonEntity(EntityType<? extends SkeletonEntity> type, World world) { super(type, world); }
}
