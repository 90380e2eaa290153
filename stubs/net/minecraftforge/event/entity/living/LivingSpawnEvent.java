// Stand-in for Forge 36's net.minecraftforge.event.entity.living.LivingSpawnEvent (mob spawn checks).
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.MobEntity;
import net.minecraft.world.World;

public class LivingSpawnEvent extends LivingEvent {
    private final World world;

    public LivingSpawnEvent(MobEntity entity, World world) {
        super(entity);
        this.world = world;
    }

    public World getWorld() { return world; }

    /** May the mob spawn here? DENY refuses, ALLOW admits, DEFAULT leaves it to the mob's own rules. */
    public static class CheckSpawn extends LivingSpawnEvent {
        public CheckSpawn(MobEntity entity, World world) { super(entity, world); }
    }
}
