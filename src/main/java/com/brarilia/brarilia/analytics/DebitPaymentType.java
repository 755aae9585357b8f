/*
 * Defines one shared debit payment-type value on top of AnalyticsErrorEvent, passing the name
 * "debit" to the parent constructor.
 */
package com.brarilia.brarilia.analytics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DebitPaymentType extends AnalyticsErrorEvent {

    public static final DebitPaymentType debitMethod = new DebitPaymentType("debit");

    public DebitPaymentType(String name) {
        super(name);
    }

    @NotNull
    @Override
    public String toString() {
        // Returns the fixed label "Debit", not the name given at construction.
        return "Debit";
    }

    @Override
    public boolean equals(@Nullable Object o) {
        // Any DebitPaymentType equals debitMethod whatever its name, which the constant hashCode
        // keeps consistent.
        return this == o || o instanceof DebitPaymentType;
    }

    @Override
    public int hashCode() {
        return 1926383440;
    }
}
