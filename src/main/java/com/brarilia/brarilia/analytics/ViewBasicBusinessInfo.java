/*
 * Supplies one shared analytics event on AnalyticsEvent2 whose name carries the "[Card
 * Application]" prefix, built with flags 5 and a null category and null properties.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ViewBasicBusinessInfo extends AnalyticsEvent2 {

    public static final ViewBasicBusinessInfo viewBasicBusinessInfo = new ViewBasicBusinessInfo(5, null, "[Card Application] View basic business info", null);

    public ViewBasicBusinessInfo(int flags, String category, String name, Map properties) {
        super(flags, category, name, properties);
    }

    @NotNull
    @Override
    public String toString() {
        return "ViewBasicBusinessInfo";
    }

    @Override
    public boolean equals(@Nullable Object o) {
        // Every ViewBasicBusinessInfo equals the shared constant regardless of constructor
        // arguments, since only the type is tested; the constant hashCode keeps this consistent.
        return this == o || o instanceof ViewBasicBusinessInfo;
    }

    @Override
    public int hashCode() {
        return -817454265;
    }
}
