/*
 * Supplies one shared analytics event named "Auto-verified OTP", built with flags 5 and a null
 * category and null properties.
 */
package com.brarilia.brarilia.analytics;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AutoVerifyOTP extends AnalyticsEvent2 {

    public static final AutoVerifyOTP autoVerifyOTP = new AutoVerifyOTP(5, null, "Auto-verified OTP", null);

    public AutoVerifyOTP(int flags, String category, String name, Map properties) {
        super(flags, category, name, properties);
    }

    @NotNull
    @Override
    public String toString() {
        return "AutoVerifyOTP";
    }

    @Override
    public boolean equals(@Nullable Object o) {
        // Equality ignores flags, category, name and properties: any two AutoVerifyOTP objects are
        // equal, which matches the constant hashCode.
        return this == o || o instanceof AutoVerifyOTP;
    }

    @Override
    public int hashCode() {
        return -563411309;
    }
}
