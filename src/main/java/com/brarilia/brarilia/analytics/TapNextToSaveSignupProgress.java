/*
 * Defines an analytics event whose shared instance hands id 5, a fixed name and null code and
 * params to AnalyticsEvent2 at class load.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

public final class TapNextToSaveSignupProgress extends AnalyticsEvent2 {
    public static final TapNextToSaveSignupProgress tapNextToSaveSignupProgress
            = new TapNextToSaveSignupProgress(5, null, "Tap next to save signup progress", null);

    public TapNextToSaveSignupProgress(
            int eventId, String eventCode, String eventName, Map eventParams) {
        super(eventId, eventCode, eventName, eventParams);
    }

    @Override
    public String toString() {
        return "TapNextToSaveSignupProgress";
    }

    @Override
    public int hashCode() {
        return -63485437;
    }

    /**
     * Compares by class only, so all TapNextToSaveSignupProgress objects are interchangeable in
     * sets and maps keyed by event.
     */
    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof TapNextToSaveSignupProgress)) {
                return false;
            }
        }

        return true;
    }
}
