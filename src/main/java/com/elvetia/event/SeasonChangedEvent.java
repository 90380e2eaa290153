/*
 * Carries one season transition: the world, the season before and after, and whether it came from
 * standalone mode or Serene Seasons. SeasonEventHandler.onSeasonChanged uses the source only to
 * tag its log line.
 */
package com.elvetia.event;

import com.elvetia.season.InternalSeason;

import net.minecraft.world.World;
import net.minecraftforge.eventbus.api.Event;

public class SeasonChangedEvent extends Event {

    private final World world;
    private final InternalSeason oldSeason;
    private final InternalSeason newSeason;
    private final SeasonSource source;

    public SeasonChangedEvent(World world, InternalSeason oldSeason, InternalSeason newSeason, SeasonSource source) {
        this.world = world;
        this.oldSeason = oldSeason;
        this.newSeason = newSeason;
        this.source = source;
    }

    public World getWorld() { return world; }
    public InternalSeason getOld() { return oldSeason; }
    public InternalSeason getNew() { return newSeason; }
    public SeasonSource getSource() { return source; }

    public enum SeasonSource {
        STANDALONE,
        SERENE_SEASONS
    }
}
