/*
 * Defines an error analytics event whose instances all compare equal: equals accepts any AddStop
 * and hashCode is a constant, so the context string never affects equality or hashing.
 */
package com.brarilia.brarilia.analytics;

public final class AddStop extends AnalyticsErrorEvent {
    public static final AddStop addStop = new AddStop("add stop");

    public AddStop(String context) {
        super(context);
    }

    @Override
    public String toString() {
        return "AddStop";
    }

    @Override
    public int hashCode() {
        return -380800377;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof AddStop)) {
                return false;
            }
        }

        return true;
    }
}
