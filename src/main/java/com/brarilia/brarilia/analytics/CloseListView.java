/*
 * Defines an analytics event whose shared instance passes id 5 and a fixed name with null code and
 * params.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

public final class CloseListView extends AnalyticsEvent2 {
    public static final CloseListView closeListView = new CloseListView(5, null, "Close list view", null);

    public CloseListView(int eventId, String eventCode, String eventName, Map eventParams) {
        super(eventId, eventCode, eventName, eventParams);
    }

    @Override
    public String toString() {
        return "CloseListView";
    }

    @Override
    public int hashCode() {
        return 529780235;
    }

    /**
     * Compares by class only, consistent with the fixed hashCode; a CloseListView never equals
     * another event type.
     */
    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof CloseListView)) {
                return false;
            }
        }

        return true;
    }
}
