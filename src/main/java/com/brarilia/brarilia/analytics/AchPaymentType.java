/*
 * Defines one shared ACH payment-type value on top of AnalyticsErrorEvent, passing the name "ach"
 * to the parent constructor.
 */
package com.brarilia.brarilia.analytics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AchPaymentType extends AnalyticsErrorEvent {

    public static final AchPaymentType achMethod = new AchPaymentType("ach");

    public AchPaymentType(String name) {
        super(name);
    }

    @NotNull
    @Override
    public String toString() {
        // Returns the fixed label "Ach", not the constructor's name argument.
        return "Ach";
    }

    @Override
    public boolean equals(@Nullable Object o) {
        // Any AchPaymentType equals achMethod, whatever name it was built with; the constant
        // hashCode keeps that consistent.
        return this == o || o instanceof AchPaymentType;
    }

    @Override
    public int hashCode() {
        return 502559722;
    }
}
