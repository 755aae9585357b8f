/*
 * Builds the shared INSTANCE for "Accept permission to access contacts", handing type 5 with a
 * null source and null properties to AnalyticsEvent2.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

public final class AcceptPermissionToAccessContacts extends AnalyticsEvent2 {
    public static final AcceptPermissionToAccessContacts INSTANCE = new AcceptPermissionToAccessContacts(
            5,
            null,
            "Accept permission to access contacts",
            null
    );

    /**
     * Equality ignores the fields passed to the constructor, so any
     * AcceptPermissionToAccessContacts matches INSTANCE.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AcceptPermissionToAccessContacts)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fixed value, in step with the class-only equality above.
        return 450425529;
    }

    @Override
    public final String toString() {
        return "AcceptPermissionToAccessContacts";
    }

    public AcceptPermissionToAccessContacts(int type, String source, String eventName, Map properties) {
        super(type, source, eventName, properties);
    }
}
