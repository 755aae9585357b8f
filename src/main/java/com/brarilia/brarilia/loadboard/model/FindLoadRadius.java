/*
 * An immutable value holding a single int radius, with equality, hashing and text all derived from
 * that one field, plus a shared DEFAULT of 100.
 */
package com.brarilia.brarilia.loadboard.model;

/**
 * This class holds data for the find load radius.
 */
public final class FindLoadRadius {

    public static final FindLoadRadiusCompanion Companion = new FindLoadRadiusCompanion();

    /**
     * The default radius.
     */
    public static final FindLoadRadius DEFAULT = new FindLoadRadius(100);

    /**
     * The search radius.
     */
    public final int radius;

    /**
     * There is no range check, so zero or negative radii are accepted as given.
     */
    public FindLoadRadius(int radius) {
        this.radius = radius;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof FindLoadRadius)) {
            return false;
        }

        FindLoadRadius that = (FindLoadRadius) other;
        // Two instances are equal exactly when their radii match, so new FindLoadRadius(100)
        // equals DEFAULT.
        return radius == that.radius;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(radius);
    }

    @Override
    public final String toString() {
        return "FindLoadRadius(radius=" + radius +
                ")";
    }
}
