// Stand-in for Minecraft 1.16.5's net.minecraft.entity.item.ItemEntity (plain working subset for the ElveTia mod).
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/** A dropped item stack lying in the world. */
public class ItemEntity extends Entity {
    private ItemStack stack = ItemStack.field_190927_a;

    public ItemEntity(EntityType<? extends ItemEntity> type, World world) { super(type, world); }

    public ItemEntity(World world, double x, double y, double z, ItemStack stack) {
        this(EntityType.field_200765_E, world);
        setPos(x, y, z);
        this.stack = stack;
    }

    /** getItem */
    public ItemStack func_92059_d() { return stack; }
    /** setItem */
    public void func_92058_a(ItemStack stack) { this.stack = stack; }

    @Override public String toString() { return "ItemEntity[" + stack + "] " + super.toString(); }
}
