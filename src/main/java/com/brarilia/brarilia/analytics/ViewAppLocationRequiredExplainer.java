/*
 * Builds the shared INSTANCE for the event "View general app location explainer", handing type 5,
 * a null source and null properties to AnalyticsEvent2.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

public final class ViewAppLocationRequiredExplainer extends AnalyticsEvent2 {
    public static final ViewAppLocationRequiredExplainer INSTANCE = new ViewAppLocationRequiredExplainer(
            5,
            null,
            "View general app location explainer",
            null
    );

    /**
     * Equality rests on the class alone, so objects built with other arguments still equal
     * INSTANCE.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ViewAppLocationRequiredExplainer)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Constant, in line with equals.
        return 1751936100;
    }

    @Override
    public final String toString() {
        return "ViewAppLocationRequiredExplainer";
    }

    public ViewAppLocationRequiredExplainer(int type, String source, String eventName, Map properties) {
        super(type, source, eventName, properties);
    }
}
