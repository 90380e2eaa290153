// Stand-in for Forge 36's net.minecraftforge.event.world.WorldEvent (events about a world; Load when one starts).
package net.minecraftforge.event.world;

import net.minecraft.world.World;
import net.minecraftforge.eventbus.api.Event;

public class WorldEvent extends Event {
    private final World world;

    public WorldEvent(World world) { this.world = world; }

    public World getWorld() { return world; }

    public static class Load extends WorldEvent {
        public Load(World world) { super(world); }
    }
}
