/*
 * Builds the shared INSTANCE for "View prompt to complete profile", giving AnalyticsEvent2 type 5,
 * a null source and null properties.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

public final class ViewPromptToCompleteProfile extends AnalyticsEvent2 {
    public static final ViewPromptToCompleteProfile INSTANCE = new ViewPromptToCompleteProfile(
            5,
            null,
            "View prompt to complete profile",
            null
    );

    /**
     * Equality checks the class only, so an object made with other arguments still matches
     * INSTANCE.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ViewPromptToCompleteProfile)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash agrees with that equality.
        return 1523697756;
    }

    @Override
    public final String toString() {
        return "ViewPromptToCompleteProfile";
    }

    public ViewPromptToCompleteProfile(int type, String source, String eventName, Map properties) {
        super(type, source, eventName, properties);
    }
}
