/*
 * Supplies one shared "Cancel activate card" analytics event on AnalyticsEvent2, built with flags
 * 5 and a null category and null properties.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CancelActivateCard extends AnalyticsEvent2 {

    public static final CancelActivateCard cancelActivateCard = new CancelActivateCard(5, null, "Cancel activate card", null);

    public CancelActivateCard(int flags, String category, String name, Map properties) {
        super(flags, category, name, properties);
    }

    @NotNull
    @Override
    public String toString() {
        return "CancelActivateCard";
    }

    @Override
    public boolean equals(@Nullable Object o) {
        // Every CancelActivateCard equals every other, even one built with other arguments, so the
        // fixed hashCode below stays consistent with equals.
        return this == o || o instanceof CancelActivateCard;
    }

    @Override
    public int hashCode() {
        return 161236141;
    }
}
