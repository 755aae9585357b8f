/*
 * Builds a table, indexed by PaymentMethodType ordinal, that gives four payment method types the
 * case numbers 1 to 4 for use in switch statements.
 */
package com.brarilia.brarilia.payment.model;

import com.brarilia.brarilia.domain.payment.methods.entity.PaymentMethodType;

public abstract class PaymentMethodTypeMapping {
    // Maps PaymentMethodType ordinals to switch case indices.
    public static final int[] $SwitchMap$com$brarilia$brarilia$domain$payment$methods$entity$PaymentMethodType;

    static {
        // Slots start at 0, so any type not assigned below maps to 0; for example, GOOGLE_PAY's
        // slot holds 4 and every other unlisted constant's slot holds 0.
        int[] ordinals = new int[PaymentMethodType.values().length];
        // Each assignment is guarded on its own, so a NoSuchFieldError for one constant leaves its
        // slot at 0 while the rest are still filled.
        try {
            ordinals[PaymentMethodType.CARD.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[PaymentMethodType.BANK_ACCOUNT.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[PaymentMethodType.BRARILIA_CASH.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            ordinals[PaymentMethodType.GOOGLE_PAY.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$brarilia$brarilia$domain$payment$methods$entity$PaymentMethodType = ordinals;
    }
}
