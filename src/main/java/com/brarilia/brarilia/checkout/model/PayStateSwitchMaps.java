/*
 * Builds two int arrays once, when the class is first initialized. Each array is indexed by enum
 * ordinal and maps BrariliaPayState or TransactionStatus constants to case numbers for switch
 * statements. Each array is sized to its enum's constant count, so any constant not listed keeps
 * slot value 0, which selects no numbered case. Each assignment catches NoSuchFieldError, so a
 * constant absent at run time leaves its slot at 0 instead of failing class initialization.
 */
package com.brarilia.brarilia.checkout.model;

import com.brarilia.brarilia.domain.checkout.entity.BrariliaPayState;
import com.brarilia.brarilia.domain.checkout.entity.TransactionStatus;

/**
 * Ordinal lookup tables for switches over checkout enums.
 */
public abstract class PayStateSwitchMaps {
    public static final int[] $SwitchMap$com$brarilia$brarilia$domain$checkout$entity$BrariliaPayState;
    public static final int[] $SwitchMap$com$brarilia$brarilia$domain$checkout$entity$TransactionStatus;

    static {
        // Example: if REDEEMING had ordinal 4, payStates[4] would hold 2, whatever order the
        // constants are declared in.
        int[] payStates = new int[BrariliaPayState.values().length];
        try {
            payStates[BrariliaPayState.READY_TO_REDEEM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            payStates[BrariliaPayState.REDEEMING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            payStates[BrariliaPayState.CANCELED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$brarilia$brarilia$domain$checkout$entity$BrariliaPayState = payStates;
        // Only PENDING and PENDING_DISCOUNT get numbers here, so every other status reads 0.
        int[] transactionStatuses = new int[TransactionStatus.values().length];
        try {
            transactionStatuses[TransactionStatus.PENDING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            transactionStatuses[TransactionStatus.PENDING_DISCOUNT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$brarilia$brarilia$domain$checkout$entity$TransactionStatus = transactionStatuses;
    }
}
