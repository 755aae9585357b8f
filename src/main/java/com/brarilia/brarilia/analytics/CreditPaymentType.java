/*
 * Defines one shared credit payment-type value on top of AnalyticsErrorEvent, passing the name
 * "credit" to the parent constructor.
 */
package com.brarilia.brarilia.analytics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CreditPaymentType extends AnalyticsErrorEvent {

    public static final CreditPaymentType creditMethod = new CreditPaymentType("credit");

    public CreditPaymentType(String name) {
        super(name);
    }

    @NotNull
    @Override
    public String toString() {
        // Returns the fixed label "Credit" regardless of the name argument.
        return "Credit";
    }

    @Override
    public boolean equals(@Nullable Object o) {
        // Every CreditPaymentType equals creditMethod, even one built with another name; the
        // constant hashCode agrees with this.
        return this == o || o instanceof CreditPaymentType;
    }

    @Override
    public int hashCode() {
        return -428194539;
    }
}
