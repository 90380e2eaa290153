// Stand-in for Forge 36's net.minecraftforge.event.world.SleepFinishedTimeEvent (the night is slept through).
package net.minecraftforge.event.world;

import net.minecraft.world.server.ServerWorld;

public class SleepFinishedTimeEvent extends WorldEvent {
    private long newTime;
    private final long minTime;

    public SleepFinishedTimeEvent(ServerWorld world, long newTime, long minTime) {
        super(world);
        this.newTime = newTime;
        this.minTime = minTime;
    }

    /** The day time the world wakes up at. */
    public long getNewTime() { return newTime; }

    /** Moves the wake-up time; refused (false) when it would be before the time of going to sleep. */
    public boolean setTimeAddition(long newTime) {
        if (newTime < minTime) return false;
        this.newTime = newTime;
        return true;
    }
}
