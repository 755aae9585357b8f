/*
 * Defines an analytics event whose shared instance passes id 5, a fixed name and null code and
 * params.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

public final class ViewMagicLinkLogin extends AnalyticsEvent2 {
    public static final ViewMagicLinkLogin viewMagicLinkLogin
            = new ViewMagicLinkLogin(5, null, "View magic link login", null);

    public ViewMagicLinkLogin(int eventId, String eventCode, String eventName, Map eventParams) {
        super(eventId, eventCode, eventName, eventParams);
    }

    @Override
    public String toString() {
        return "ViewMagicLinkLogin";
    }

    @Override
    public int hashCode() {
        return -972432169;
    }

    /**
     * Any ViewMagicLinkLogin equals any other, whatever was passed to its constructor, so the
     * constant hashCode keeps the equals contract.
     */
    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (!(o instanceof ViewMagicLinkLogin)) {
                return false;
            }
        }

        return true;
    }
}
