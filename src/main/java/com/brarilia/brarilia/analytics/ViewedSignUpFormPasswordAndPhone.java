/*
 * Builds the shared INSTANCE for the event "View signup - password and phone", handing type 5, a
 * null source and null properties to AnalyticsEvent2.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

public final class ViewedSignUpFormPasswordAndPhone extends AnalyticsEvent2 {
    public static final ViewedSignUpFormPasswordAndPhone INSTANCE = new ViewedSignUpFormPasswordAndPhone(
            5,
            null,
            "View signup - password and phone",
            null
    );

    /**
     * Every object of this class equals every other, whatever arguments built it.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ViewedSignUpFormPasswordAndPhone)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash keeps equal objects hashing alike.
        return -16582814;
    }

    @Override
    public final String toString() {
        return "ViewedSignUpFormPasswordAndPhone";
    }

    public ViewedSignUpFormPasswordAndPhone(int type, String source, String eventName, Map properties) {
        super(type, source, eventName, properties);
    }
}
