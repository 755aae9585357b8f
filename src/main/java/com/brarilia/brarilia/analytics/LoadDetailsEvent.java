/*
 * Error analytics event with active screen "load_details". Any two instances are equal whatever
 * screen string each was built with, and all share one hash.
 */
package com.brarilia.brarilia.analytics;

public final class LoadDetailsEvent extends AnalyticsErrorEvent {
    public static final LoadDetailsEvent loadDetails = new LoadDetailsEvent("load_details");

    public LoadDetailsEvent(String activeScreen) { super(activeScreen); }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // The type test alone decides equality; activeScreen is not compared.
        if (!(o instanceof LoadDetailsEvent)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return -1242839790;
    }

    @Override
    public final String toString() {
        return "LoadDetails";
    }
}
