// Stand-in for Minecraft 1.16.5's net.minecraft.entity.merchant.villager.VillagerEntity (plain working subset for the ElveTia mod).
package net.minecraft.entity.merchant.villager;

import net.minecraft.entity.AgeableEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class VillagerEntity extends AgeableEntity {
    public VillagerEntity(EntityType<? extends VillagerEntity> type, World world) { super(type, world); }
}
