/*
 * Defines an error analytics event held in the shared field map; toString returns Map, and all
 * MapEvent instances are equal with one constant hash.
 */
package com.brarilia.brarilia.analytics;

public final class MapEvent extends AnalyticsErrorEvent {
    public static final MapEvent map = new MapEvent("map");

    public MapEvent(String context) {
        super(context);
    }

    @Override
    public String toString() {
        return "Map";
    }

    @Override
    public int hashCode() {
        return -1164779986;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof MapEvent)) {
                return false;
            }
        }

        return true;
    }
}
