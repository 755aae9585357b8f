/*
 * Builds the shared INSTANCE for the event "View quotes screen", with type 1, a null source and a
 * one-entry properties map whose "page" key holds "quotes".
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class ViewQuotesTab extends AnalyticsEvent2 {
    /**
     * The one-entry map is built once, when the class initializes.
     */
    public static final ViewQuotesTab INSTANCE = new ViewQuotesTab(
            1,
            null,
            "View quotes screen",
            MapsKt.mapOf(
                    TuplesKt.to("page", "quotes")
            )
    );

    /**
     * Equality looks at the class alone; the name and map are never compared.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ViewQuotesTab)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 142237961;
    }

    @Override
    public final String toString() {
        return "ViewQuotesTab";
    }

    public ViewQuotesTab(int type, String source, String eventName, Map properties) {
        super(type, source, eventName, properties);
    }
}
