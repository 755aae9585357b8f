/*
 * Defines one shared Google Pay payment-type value on AnalyticsErrorEvent, passing the name
 * "google pay" (with a space) to the parent constructor.
 */
package com.brarilia.brarilia.analytics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GooglePayPaymentType extends AnalyticsErrorEvent {

    public static final GooglePayPaymentType googlePayMethod = new GooglePayPaymentType("google pay");

    public GooglePayPaymentType(String name) {
        super(name);
    }

    @NotNull
    @Override
    public String toString() {
        // Returns "GooglePay" without a space, unlike the "google pay" name passed to the
        // constructor.
        return "GooglePay";
    }

    @Override
    public boolean equals(@Nullable Object o) {
        // Any GooglePayPaymentType equals googlePayMethod regardless of name, matching the
        // constant hashCode.
        return this == o || o instanceof GooglePayPaymentType;
    }

    @Override
    public int hashCode() {
        return 509404179;
    }
}
