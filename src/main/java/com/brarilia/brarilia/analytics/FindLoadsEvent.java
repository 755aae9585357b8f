/*
 * Error analytics event tied to the active screen "find_loads". Equality ignores the screen
 * string, so instances built with other strings still compare equal.
 */
package com.brarilia.brarilia.analytics;

public final class FindLoadsEvent extends AnalyticsErrorEvent {
    public static final FindLoadsEvent findLoads = new FindLoadsEvent("find_loads");

    public FindLoadsEvent(String activeScreen) { super(activeScreen); }


    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // Only the type is checked; the activeScreen passed to the constructor plays no part.
        if (!(o instanceof FindLoadsEvent)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return -1824622038;
    }

    @Override
    public final String toString() {
        return "FindLoads";
    }
}
