/*
 * Supplies one shared analytics event named "Tap try again on quote error page" on
 * AnalyticsEvent2, built with flags 5 and a null category and null properties.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TapTryAgainQuoteError extends AnalyticsEvent2 {

    public static final TapTryAgainQuoteError tapTryAgainQuoteError = new TapTryAgainQuoteError(5, null, "Tap try again on quote error page", null);

    public TapTryAgainQuoteError(int flags, String category, String name, Map properties) {
        super(flags, category, name, properties);
    }

    @NotNull
    @Override
    public String toString() {
        return "TapTryAgainQuoteError";
    }

    @Override
    public boolean equals(@Nullable Object o) {
        // Only the class is compared, so every TapTryAgainQuoteError equals every other regardless
        // of fields, consistent with the constant hashCode.
        return this == o || o instanceof TapTryAgainQuoteError;
    }

    @Override
    public int hashCode() {
        return -1986454076;
    }
}
