/*
 * Supplies one shared analytics event named "Tap loads on entry point" on AnalyticsEvent2, built
 * with flags 5 and a null category and null properties.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TapLoadsOnMore extends AnalyticsEvent2 {

    public static final TapLoadsOnMore tapLoadsOnMore = new TapLoadsOnMore(5, null, "Tap loads on entry point", null);

    public TapLoadsOnMore(int flags, String category, String name, Map properties) {
        super(flags, category, name, properties);
    }

    @NotNull
    @Override
    public String toString() {
        return "TapLoadsOnMore";
    }

    @Override
    public boolean equals(@Nullable Object o) {
        // Equality tests only the class, so two TapLoadsOnMore objects compare equal regardless of
        // fields, consistent with the constant hashCode.
        return this == o || o instanceof TapLoadsOnMore;
    }

    @Override
    public int hashCode() {
        return 1527869262;
    }
}
