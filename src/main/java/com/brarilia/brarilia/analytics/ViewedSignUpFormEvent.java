/*
 * Analytics event for viewing the sign-up form. All instances compare equal and share one constant
 * hash.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

public final class ViewedSignUpFormEvent extends AnalyticsEvent2 {
    public static final ViewedSignUpFormEvent viewedSignUpForm;

    public ViewedSignUpFormEvent(int flags, String token, String name, Map properties) {
        super(flags, token, name, properties);
    }

    public final boolean equals(Object o) {
        return this == o || o instanceof ViewedSignUpFormEvent;
    }

    public final int hashCode() {
        return 47865264;
    }

    public final String toString() {
        return "ViewedSignUpForm";
    }

    static {
        // Unlike the sibling events, it passes flags 4 and a non-null token string, both handed
        // unchanged to AnalyticsEvent2.
        viewedSignUpForm = new ViewedSignUpFormEvent(4, "4qviz6", "View signup", null);
    }
}
