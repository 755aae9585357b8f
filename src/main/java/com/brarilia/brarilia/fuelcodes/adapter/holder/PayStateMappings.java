/*
 * Lookup table from BrariliaPayState ordinal to a switch case number: PARTIAL_PAYMENT_FAILED maps
 * to 1, PAYMENT_FAILED to 2, CANCELED to 3, READY_TO_REDEEM to 4, REDEEMING to 5, and every other
 * state to 0.
 */
package com.brarilia.brarilia.fuelcodes.adapter.holder;

import com.brarilia.brarilia.domain.checkout.entity.BrariliaPayState;

public abstract class PayStateMappings {
    public static final int[] $SwitchMap$com$brarilia$brarilia$domain$checkout$entity$BrariliaPayState;

    static {
        // Sized from values() at class initialization so every state has a slot; each guarded
        // write leaves its slot at 0 if the constant is missing at runtime.
        int[] mapping = new int[BrariliaPayState.values().length];
        try {
            mapping[BrariliaPayState.PARTIAL_PAYMENT_FAILED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BrariliaPayState.PAYMENT_FAILED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BrariliaPayState.CANCELED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BrariliaPayState.READY_TO_REDEEM.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BrariliaPayState.REDEEMING.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$brarilia$brarilia$domain$checkout$entity$BrariliaPayState = mapping;
    }
}
