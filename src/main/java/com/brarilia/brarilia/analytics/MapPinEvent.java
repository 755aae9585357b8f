/*
 * Error analytics event for the "map pin" screen. Instances are equal by type alone, whatever
 * screen string they were built with.
 */
package com.brarilia.brarilia.analytics;

public final class MapPinEvent extends AnalyticsErrorEvent {
    public static final MapPinEvent mapPin = new MapPinEvent("map pin");

    public MapPinEvent(String activeScreen) {
        super(activeScreen);
    }

    public final boolean equals(Object o) {
        return this == o || o instanceof MapPinEvent;
    }

    public final int hashCode() {
        return -1152023386;
    }

    public final String toString() {
        return "MapPin";
    }
}
