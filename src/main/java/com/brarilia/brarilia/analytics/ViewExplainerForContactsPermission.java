/*
 * Builds the shared INSTANCE for "View explainer for contacts permission", giving AnalyticsEvent2
 * type 5, a null source and null properties.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

public final class ViewExplainerForContactsPermission extends AnalyticsEvent2 {
    public static final ViewExplainerForContactsPermission INSTANCE = new ViewExplainerForContactsPermission(
            5,
            null,
            "View explainer for contacts permission",
            null
    );

    /**
     * Any object of this class equals any other; none of the constructor arguments are compared.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ViewExplainerForContactsPermission)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed hash keeps equal objects hashing alike.
        return -267942884;
    }

    @Override
    public final String toString() {
        return "ViewExplainerForContactsPermission";
    }

    public ViewExplainerForContactsPermission(int type, String source, String eventName, Map properties) {
        super(type, source, eventName, properties);
    }
}
