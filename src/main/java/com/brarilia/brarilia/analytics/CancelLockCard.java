/*
 * Supplies one shared "Cancel lock card" analytics event on AnalyticsEvent2, built with flags 5
 * and a null category and null properties.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CancelLockCard extends AnalyticsEvent2 {

    public static final CancelLockCard cancelLockCard = new CancelLockCard(5, null, "Cancel lock card", null);

    public CancelLockCard(int flags, String category, String name, Map properties) {
        super(flags, category, name, properties);
    }

    @NotNull
    @Override
    public String toString() {
        return "CancelLockCard";
    }

    @Override
    public boolean equals(@Nullable Object o) {
        // Equality checks only the class, so any two CancelLockCard objects compare equal
        // regardless of their fields, matching the constant hashCode.
        return this == o || o instanceof CancelLockCard;
    }

    @Override
    public int hashCode() {
        return 298773989;
    }
}
