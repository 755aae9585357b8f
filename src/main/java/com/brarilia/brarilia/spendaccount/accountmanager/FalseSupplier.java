/*
 * Stateless singleton Function0 whose invoke returns Boolean.FALSE on every call, so one shared
 * INSTANCE serves all callers.
 */
package com.brarilia.brarilia.spendaccount.accountmanager;

import kotlin.jvm.functions.Function0;

public final class FalseSupplier implements Function0 {
    public static final FalseSupplier INSTANCE = new FalseSupplier();

    @Override
    public final Object invoke() {
        return Boolean.FALSE;
    }
}
