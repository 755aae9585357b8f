/*
 * Defines an analytics event whose shared instance passes id 1, a fixed name, null code and a
 * one-entry params map setting page to load details, the same params TapCallToBook uses.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class ViewSetupRequiredToBook extends AnalyticsEvent2 {
    public static final ViewSetupRequiredToBook viewSetupRequiredToBook = new ViewSetupRequiredToBook(
            1,
            null,
            "View setup required to book",
            MapsKt.mapOf(TuplesKt.to("page", "load details"))
    );

    public ViewSetupRequiredToBook(int eventId, String eventCode, String eventName, Map params) {
        super(eventId, eventCode, eventName, params);
    }

    @Override
    public String toString() {
        return "ViewSetupRequiredToBook";
    }

    @Override
    public int hashCode() {
        return 1953004811;
    }

    /**
     * Equality looks only at the class, so the params map never distinguishes two instances.
     */
    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof ViewSetupRequiredToBook)) {
                return false;
            }
        }

        return true;
    }
}
