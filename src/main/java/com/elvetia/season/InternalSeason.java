package com.elvetia.season;

/**
 * Represents the four internal seasons, independent of any external mod.
 */
public enum InternalSeason {
    SPRING("Spring"),
    SUMMER("Summer"),
    AUTUMN("Autumn"),
    WINTER("Winter");

    private final String displayName;

    InternalSeason(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }

    /** Returns the next season in the cycle (Spring → Summer → Autumn → Winter → Spring). */
    public InternalSeason next() {
        InternalSeason[] vals = values();
        // The cycle follows declaration order, so reordering the constants changes it. WINTER
        // gives (3 + 1) % 4 = 0, which is SPRING.
        return vals[(this.ordinal() + 1) % vals.length];
    }

    /** True in spring and summer. */
    public boolean isWarm() {
        // Autumn is neither warm nor cold, so isFall is the only one of these three that is true
        // for it.
        return this == SPRING || this == SUMMER;
    }

    /** True in winter. */
    public boolean isCold() {
        return this == WINTER;
    }

    /** True in autumn. */
    public boolean isFall() {
        return this == AUTUMN;
    }

    public boolean isWinter() { return this == WINTER; }
    public boolean isSpring() { return this == SPRING; }
    public boolean isSummer() { return this == SUMMER; }
    public boolean isAutumn() { return this == AUTUMN; }
}
