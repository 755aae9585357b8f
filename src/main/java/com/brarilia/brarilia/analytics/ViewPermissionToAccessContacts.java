/*
 * Builds the shared INSTANCE for "View permission to access contacts", giving AnalyticsEvent2 type
 * 5, a null source and null properties.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

public final class ViewPermissionToAccessContacts extends AnalyticsEvent2 {
    public static final ViewPermissionToAccessContacts INSTANCE = new ViewPermissionToAccessContacts(
            5,
            null,
            "View permission to access contacts",
            null
    );

    /**
     * Equality depends on the class alone, so an object built with other arguments still equals
     * INSTANCE.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ViewPermissionToAccessContacts)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fixed hash, in step with equals.
        return 1282759190;
    }

    @Override
    public final String toString() {
        return "ViewPermissionToAccessContacts";
    }

    public ViewPermissionToAccessContacts(int type, String source, String eventName, Map properties) {
        super(type, source, eventName, properties);
    }
}
