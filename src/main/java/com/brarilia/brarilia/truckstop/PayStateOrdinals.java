package com.brarilia.brarilia.truckstop;

import com.brarilia.brarilia.domain.checkout.entity.BrariliaPayState;

public abstract class PayStateOrdinals {
    // Maps each pay state's ordinal to its switch case index.
    public static final int[] $SwitchMap$com$brarilia$brarilia$domain$checkout$entity$BrariliaPayState;

    static {
        // Sized from values(), so every ordinal is a valid index. States left unset keep 0, which
        // matches no case.
        int[] is = new int[BrariliaPayState.values().length];
        // Each entry is guarded separately. A constant missing from BrariliaPayState at runtime
        // then skips only its own slot instead of failing class initialization.
        try {
            is[BrariliaPayState.READY_TO_REDEEM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[BrariliaPayState.REDEEMING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[BrariliaPayState.REDEEMED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            is[BrariliaPayState.THREE_D_SECURE_REQUESTED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            is[BrariliaPayState.CANCELED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            is[BrariliaPayState.PAYMENT_FAILED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            is[BrariliaPayState.PARTIAL_PAYMENT_FAILED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$brarilia$brarilia$domain$checkout$entity$BrariliaPayState = is;
    }
}
