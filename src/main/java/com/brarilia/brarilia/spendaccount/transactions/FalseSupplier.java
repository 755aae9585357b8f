/*
 * A no-argument Kotlin function that always returns Boolean.FALSE, shared through the single
 * INSTANCE.
 */
package com.brarilia.brarilia.spendaccount.transactions;

import kotlin.jvm.functions.Function0;

public final class FalseSupplier implements Function0 {
    public static final FalseSupplier INSTANCE = new FalseSupplier();

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Boolean.FALSE;
    }
}
