/*
 * Analytics event for viewing the name-and-email step of sign-up. Equality depends only on the
 * type, with a constant hash.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

public final class ViewedSignUpFormNameAndEmailEvent extends AnalyticsEvent2 {
    public static final ViewedSignUpFormNameAndEmailEvent viewedSignUpFormNameAndEmail;

    public ViewedSignUpFormNameAndEmailEvent(int flags, String token, String name, Map properties) {
        super(flags, token, name, properties);
    }

    public final boolean equals(Object o) {
        return this == o || o instanceof ViewedSignUpFormNameAndEmailEvent;
    }

    public final int hashCode() {
        return 773209472;
    }

    public final String toString() {
        return "ViewedSignUpFormNameAndEmail";
    }

    static {
        // Built at class load with flags 5 and a null token, so it omits the token that
        // ViewedSignUpFormEvent carries.
        viewedSignUpFormNameAndEmail = new ViewedSignUpFormNameAndEmailEvent(5, null, "View signup - name and email", null);
    }
}
