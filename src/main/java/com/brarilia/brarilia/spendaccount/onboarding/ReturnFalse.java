/*
 * Provides one shared, stateless Kotlin Function0 that answers Boolean.FALSE on every call.
 */
package com.brarilia.brarilia.spendaccount.onboarding;

import kotlin.jvm.functions.Function0;

public final class ReturnFalse implements Function0 {
    public static final ReturnFalse INSTANCE = new ReturnFalse();

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Boolean.FALSE;
    }
}
