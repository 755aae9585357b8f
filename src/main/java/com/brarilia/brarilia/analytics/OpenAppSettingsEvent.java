/*
 * Analytics event for opening the app's system settings. All instances compare equal by type and
 * share one constant hash.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

public final class OpenAppSettingsEvent extends AnalyticsEvent2 {
    /**
     * Built inline with flags 5, a null token and null properties.
     */
    public static final OpenAppSettingsEvent openAppSettings = new OpenAppSettingsEvent(5, null, "Open app system settings", null);

    public OpenAppSettingsEvent(int flags, String token, String name, Map properties) {
        super(flags, token, name, properties);
    }

    public final boolean equals(Object o) {
        return this == o || o instanceof OpenAppSettingsEvent;
    }

    public final int hashCode() {
        return 1714878538;
    }

    public final String toString() {
        return "OpenAppSettings";
    }
}
