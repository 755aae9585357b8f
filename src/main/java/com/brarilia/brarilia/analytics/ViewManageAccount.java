/*
 * Defines an analytics event whose shared instance passes id 1, a fixed name, null code and params
 * built by msaProductParams(5, false).
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

public final class ViewManageAccount extends AnalyticsEvent2 {
    public static final ViewManageAccount viewManageAccount = new ViewManageAccount(
            1,
            null,
            "View manage account",
            EventParams.msaProductParams(5, false)
    );

    public ViewManageAccount(int eventId, String eventCode, String eventName, Map params) {
        super(eventId, eventCode, eventName, params);
    }

    @Override
    public String toString() {
        return "ViewManageAccount";
    }

    @Override
    public int hashCode() {
        return 426352115;
    }

    /**
     * Equality ignores the params map, so an instance built with different product params still
     * equals the shared one.
     */
    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof ViewManageAccount)) {
                return false;
            }
        }

        return true;
    }
}
