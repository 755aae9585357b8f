/*
 * Error analytics event with active screen "load_results". Equality and hashCode ignore the screen
 * string, so all instances compare equal.
 */
package com.brarilia.brarilia.analytics;

public final class LoadResultsEvent extends AnalyticsErrorEvent {
    public static final LoadResultsEvent loadResults = new LoadResultsEvent("load_results");

    public LoadResultsEvent(String activeScreen) { super(activeScreen); }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // Only the type is compared, which keeps this consistent with the constant hashCode.
        if (!(o instanceof LoadResultsEvent)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return -1703014714;
    }

    @Override
    public final String toString() {
        return "LoadResults";
    }
}
