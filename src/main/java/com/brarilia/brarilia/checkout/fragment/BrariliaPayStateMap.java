/*
 * Builds an int table once, at class load, indexed by BrariliaPayState ordinal. It gives the six
 * listed states the codes 1 to 6 in the order they are assigned.
 */
package com.brarilia.brarilia.checkout.fragment;

import com.brarilia.brarilia.domain.checkout.entity.BrariliaPayState;

// Maps BrariliaPayState ordinals to switch case indices.
public abstract class BrariliaPayStateMap {
    public static final int[] $SwitchMap$com$brarilia$brarilia$domain$checkout$entity$BrariliaPayState;

    static {
        // Any state not assigned below keeps 0, so code reading the table sees a value matching
        // none of the codes.
        int[] mapping = new int[BrariliaPayState.values().length];
        // Each assignment has its own try block, so a state missing at runtime costs only its own
        // slot instead of failing class initialization.
        try {
            mapping[BrariliaPayState.READY_TO_REDEEM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BrariliaPayState.REDEEMING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BrariliaPayState.REDEEMED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BrariliaPayState.CANCELED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BrariliaPayState.PAYMENT_FAILED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[BrariliaPayState.PARTIAL_PAYMENT_FAILED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$brarilia$brarilia$domain$checkout$entity$BrariliaPayState = mapping;
    }
}
