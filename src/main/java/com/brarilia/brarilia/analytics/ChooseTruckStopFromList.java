/*
 * Supplies one shared "Choose truck stop from list" analytics event on AnalyticsEvent2, built with
 * flags 5 and a null category and null properties.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ChooseTruckStopFromList extends AnalyticsEvent2 {

    public static final ChooseTruckStopFromList chooseTruckStopFromList = new ChooseTruckStopFromList(5, null, "Choose truck stop from list", null);

    public ChooseTruckStopFromList(int flags, String category, String name, Map properties) {
        super(flags, category, name, properties);
    }

    @NotNull
    @Override
    public String toString() {
        return "ChooseTruckStopFromList";
    }

    @Override
    public boolean equals(@Nullable Object o) {
        // Only the class is compared, so every ChooseTruckStopFromList is equal to every other
        // one, and the fixed hashCode keeps hash-based collections consistent.
        return this == o || o instanceof ChooseTruckStopFromList;
    }

    @Override
    public int hashCode() {
        return -1806211646;
    }
}
