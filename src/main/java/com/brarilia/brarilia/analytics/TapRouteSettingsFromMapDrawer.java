/*
 * Builds the shared INSTANCE for "Tap route settings from map drawer", giving AnalyticsEvent2 type
 * 5, a null source and null properties.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

public final class TapRouteSettingsFromMapDrawer extends AnalyticsEvent2 {
    public static final TapRouteSettingsFromMapDrawer INSTANCE = new TapRouteSettingsFromMapDrawer(
            5,
            null,
            "Tap route settings from map drawer",
            null
    );

    /**
     * The type check decides equality alone, so an object built with other arguments still equals
     * INSTANCE.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TapRouteSettingsFromMapDrawer)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Constant, consistent with equals.
        return -1199243190;
    }

    @Override
    public final String toString() {
        return "TapRouteSettingsFromMapDrawer";
    }

    public TapRouteSettingsFromMapDrawer(int type, String source, String eventName, Map properties) {
        super(type, source, eventName, properties);
    }
}
