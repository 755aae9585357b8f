/*
 * Builds the shared INSTANCE of an AnalyticsErrorEvent subclass labelled "month to date".
 */
package com.brarilia.brarilia.analytics;

public final class MonthToDate extends AnalyticsErrorEvent {
    public static final MonthToDate INSTANCE = new MonthToDate("month to date");

    /**
     * Any MonthToDate equals any other; the label passed to the constructor plays no part.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MonthToDate)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -608310364;
    }

    @Override
    public final String toString() {
        return "MonthToDate";
    }

    public MonthToDate(String label) {
        super(label);
    }
}
