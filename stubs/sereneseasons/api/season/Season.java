// Stand-in for Serene Seasons' sereneseasons.api.season.Season (the four seasons and their twelve sub-seasons).
package sereneseasons.api.season;

public enum Season {
    SPRING, SUMMER, AUTUMN, WINTER;

    /** Three to a season, in the order of the cycle. */
    public enum SubSeason {
        EARLY_SPRING, MID_SPRING, LATE_SPRING, EARLY_SUMMER, MID_SUMMER, LATE_SUMMER,
        EARLY_AUTUMN, MID_AUTUMN, LATE_AUTUMN, EARLY_WINTER, MID_WINTER, LATE_WINTER;

        public Season getSeason() { return Season.values()[ordinal() / 3]; }
    }
}
