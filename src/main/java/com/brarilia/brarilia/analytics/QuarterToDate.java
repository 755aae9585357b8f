/*
 * Builds the shared INSTANCE of an AnalyticsErrorEvent subclass labelled "quarter to date".
 */
package com.brarilia.brarilia.analytics;

public final class QuarterToDate extends AnalyticsErrorEvent {
    public static final QuarterToDate INSTANCE = new QuarterToDate("quarter to date");

    /**
     * Equality ignores the label: every QuarterToDate equals every other, and the hash is a
     * matching constant.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof QuarterToDate)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -405768176;
    }

    @Override
    public final String toString() {
        return "QuarterToDate";
    }

    public QuarterToDate(String label) {
        super(label);
    }
}
