/*
 * Builds two ordinal-to-case tables when the class loads. The verification status table maps
 * FAILED to 1 and PENDING to 2. The account type table maps AUTOMATED_MICRO_DEPOSITS to 1 and
 * SAME_DAY_MICRO_DEPOSITS to 2. The slot of every other constant in either enum keeps 0.
 */
package com.brarilia.brarilia.payment.adapter.holder;

import com.brarilia.brarilia.domain.payment.methods.entity.BankAccountTypeEntity;
import com.brarilia.brarilia.domain.payment.methods.entity.BankAccountVerificationStatusEntity;

/**
 * Ordinal lookup tables for switches over bank account verification status and account type.
 */
public abstract class BankAccountStatusMapper {
    public static final int[] $SwitchMap$com$brarilia$brarilia$domain$payment$methods$entity$BankAccountVerificationStatusEntity;
    public static final int[] $SwitchMap$com$brarilia$brarilia$domain$payment$methods$entity$BankAccountTypeEntity;

    static {
        int[] is = new int[BankAccountVerificationStatusEntity.values().length];
        // A constant missing from the loaded enum throws NoSuchFieldError here, and the catch
        // leaves its slot at 0 and moves on.
        try {
            is[BankAccountVerificationStatusEntity.FAILED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[BankAccountVerificationStatusEntity.PENDING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$brarilia$brarilia$domain$payment$methods$entity$BankAccountVerificationStatusEntity = is;
        // The second table is sized from BankAccountTypeEntity's own constants, so its indexes do
        // not depend on the first table's.
        int[] is1 = new int[BankAccountTypeEntity.values().length];
        try {
            is1[BankAccountTypeEntity.AUTOMATED_MICRO_DEPOSITS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is1[BankAccountTypeEntity.SAME_DAY_MICRO_DEPOSITS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$brarilia$brarilia$domain$payment$methods$entity$BankAccountTypeEntity = is1;
    }
}
