/*
 * Builds an int table once, when the class loads, indexed by PaymentMethodType ordinal and used to
 * switch on payment method types.
 */
package com.brarilia.brarilia.checkout.adapter.model;

import com.brarilia.brarilia.domain.payment.methods.entity.PaymentMethodType;

// Maps PaymentMethodType ordinals to switch case indices.
public abstract class PaymentMethodTypeMap {
    public static final int[] $SwitchMap$com$brarilia$brarilia$domain$payment$methods$entity$PaymentMethodType;

    static {
        // Slots that are not assigned below keep 0, which equals none of the codes 1 to 4.
        int[] mapping = new int[PaymentMethodType.values().length];
        // Each entry has its own try block, so a constant missing at runtime leaves only its own
        // slot at 0.
        try {
            mapping[PaymentMethodType.CARD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PaymentMethodType.BANK_ACCOUNT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PaymentMethodType.BRARILIA_CASH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PaymentMethodType.GOOGLE_PAY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$brarilia$brarilia$domain$payment$methods$entity$PaymentMethodType = mapping;
    }
}
