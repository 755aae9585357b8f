/*
 * Defines a logged analytics event whose shared instance has a fixed name, null level and params,
 * and rawRes 13, handed straight to LoggedAnalyticsEvent.
 */
package com.brarilia.brarilia.analytics;

import com.brarilia.brarilia.domain.logger.AppLogger;

import java.util.Map;

public final class ChooseFleetMember extends LoggedAnalyticsEvent {
    public static final ChooseFleetMember chooseFleetMember = new ChooseFleetMember(
            "Choose fleet member", null, null, 13);

    public ChooseFleetMember(String eventName, AppLogger.Level level, Map eventParams, int rawRes) {
        super(eventName, level, eventParams, rawRes);
    }

    @Override
    public String toString() {
        return "ChooseFleetMember";
    }

    @Override
    public int hashCode() {
        return -1402279295;
    }

    /**
     * Level, params and rawRes play no part here; any two ChooseFleetMember objects compare equal
     * and share one hash.
     */
    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof ChooseFleetMember)) {
                return false;
            }
        }

        return true;
    }
}
