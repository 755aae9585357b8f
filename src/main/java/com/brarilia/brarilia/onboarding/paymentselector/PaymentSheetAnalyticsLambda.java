/*
 * Supplies values for an OnboardingPaymentSelectorFragment as a no-argument Kotlin function,
 * choosing what to return from the integer kind fixed at construction.
 */
package com.brarilia.brarilia.onboarding.paymentselector;

import com.brarilia.brarilia.analytics.AnalyticsManager;
import com.brarilia.brarilia.logger.AppLoggerImpl;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class PaymentSheetAnalyticsLambda implements Function0 {
    public final int kind;
    public final OnboardingPaymentSelectorFragment host;

    public PaymentSheetAnalyticsLambda(OnboardingPaymentSelectorFragment onboardingPaymentSelectorFragment, int i2) {
        this.kind = i2;
        this.host = onboardingPaymentSelectorFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 returns AnalyticsManager and kind 1 AppLoggerImpl, each looked up afresh in the
        // host's Koin scope on every invoke. Kind 2 and every other value return the host
        // fragment, so those branches behave the same.
        switch (this.kind) {
            case 0:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.host).get(Reflection.getOrCreateKotlinClass(AnalyticsManager.class), null, null);
            case 1:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.host).get(Reflection.getOrCreateKotlinClass(AppLoggerImpl.class), null, null);
            case 2:
                return this.host;
            default:
                return this.host;
        }
    }
}
