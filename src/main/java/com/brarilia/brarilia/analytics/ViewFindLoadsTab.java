/*
 * Builds the shared INSTANCE for the event "View find loads screen", with type 1, a null source
 * and a one-entry properties map setting "page" to "find loads".
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class ViewFindLoadsTab extends AnalyticsEvent2 {
    /**
     * The map is created once, during class initialization.
     */
    public static final ViewFindLoadsTab INSTANCE = new ViewFindLoadsTab(
            1,
            null,
            "View find loads screen",
            MapsKt.mapOf(
                    TuplesKt.to("page", "find loads")
            )
    );

    /**
     * Only the class is checked, so the properties map is never compared.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ViewFindLoadsTab)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 792933014;
    }

    @Override
    public final String toString() {
        return "ViewFindLoadsTab";
    }

    public ViewFindLoadsTab(int type, String source, String eventName, Map properties) {
        super(type, source, eventName, properties);
    }
}
