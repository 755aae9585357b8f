/*
 * Defines an error analytics event whose shared instance uses the context Stop count; all
 * LessStops instances are equal and share one hash, regardless of context.
 */
package com.brarilia.brarilia.analytics;

public final class LessStops extends AnalyticsErrorEvent {
    public static final LessStops lessStops = new LessStops("Stop count");

    public LessStops(String context) {
        super(context);
    }

    @Override
    public String toString() {
        return "LessStops";
    }

    @Override
    public int hashCode() {
        return 1441505651;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof LessStops)) {
                return false;
            }
        }

        return true;
    }
}
