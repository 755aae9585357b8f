/*
 * Defines an error analytics event with a shared instance whose context is unknown; toString
 * returns Unknown and every UnknownEvent equals every other, with a constant hash.
 */
package com.brarilia.brarilia.analytics;

public final class UnknownEvent extends AnalyticsErrorEvent {
    public static final UnknownEvent unknownEvent = new UnknownEvent("unknown");

    public UnknownEvent(String context) {
        super(context);
    }

    @Override
    public String toString() {
        return "Unknown";
    }

    @Override
    public int hashCode() {
        return -1702603346;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof UnknownEvent)) {
                return false;
            }
        }

        return true;
    }
}
