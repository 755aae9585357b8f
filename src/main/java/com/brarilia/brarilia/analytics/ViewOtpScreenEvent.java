/*
 * Defines one analytics event with flags 5, no token and no params. Equality checks type only, and
 * hashCode returns one constant for every instance.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

public final class ViewOtpScreenEvent extends AnalyticsEvent2 {
    public static final ViewOtpScreenEvent VIEW_OTP_SCREEN = new ViewOtpScreenEvent(5, null, "View OTP screen", null);

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ViewOtpScreenEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -610451998;
    }

    @Override
    public final String toString() {
        // The label uses upper-case OTP, unlike the class name.
        return "ViewOTPScreen";
    }

    public ViewOtpScreenEvent(int flags, String token, String name, Map params) {
        super(flags, token, name, params);
    }
}
