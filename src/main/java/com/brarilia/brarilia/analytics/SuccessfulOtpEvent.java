/*
 * Analytics event for a successful one-time-password step, shared as one static instance.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

public final class SuccessfulOtpEvent extends AnalyticsEvent2 {
    /**
     * Flags 5 and a null token and map go to AnalyticsEvent2; equality is by type only.
     */
    public static final SuccessfulOtpEvent successfulOtp = new SuccessfulOtpEvent(5, null, "Successful OTP", null);

    public SuccessfulOtpEvent(int flags, String token, String name, Map properties) {
        super(flags, token, name, properties);
    }

    public final boolean equals(Object o) {
        return this == o || o instanceof SuccessfulOtpEvent;
    }

    public final int hashCode() {
        return -605524543;
    }

    public final String toString() {
        return "SuccessfulOTP";
    }
}
