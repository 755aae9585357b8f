/*
 * Builds the shared INSTANCE of an AnalyticsErrorEvent subclass labelled "seven day".
 */
package com.brarilia.brarilia.analytics;

public final class SevenDay extends AnalyticsErrorEvent {
    public static final SevenDay INSTANCE = new SevenDay("seven day");

    /**
     * Every SevenDay equals every other, whatever label it was built with.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SevenDay)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1407456756;
    }

    @Override
    public final String toString() {
        return "SevenDay";
    }

    public SevenDay(String label) {
        super(label);
    }
}
