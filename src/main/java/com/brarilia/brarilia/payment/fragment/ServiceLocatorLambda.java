/*
 * Supplies dependencies for an AddPaymentMethodFragment on demand, picking what to return by an
 * integer mode. Mode 0 resolves AnalyticsManager and mode 1 resolves AppLoggerImpl from the
 * fragment's Koin scope. Any other mode returns the fragment itself.
 */
package com.brarilia.brarilia.payment.fragment;

import com.brarilia.brarilia.analytics.AnalyticsManager;
import com.brarilia.brarilia.logger.AppLoggerImpl;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class ServiceLocatorLambda implements Function0 {
    public final int mode;
    public final AddPaymentMethodFragment scope;

    public ServiceLocatorLambda(AddPaymentMethodFragment fragment, int i) {
        this.mode = i;
        this.scope = fragment;
    }

    @Override
    public final Object invoke() {
        AddPaymentMethodFragment paymentMethodFragment = scope;
        switch (mode) {
            case 0:
                // Each call looks the type up in the scope again, with no qualifier and no
                // parameters, so repeated invokes repeat the lookup.
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(paymentMethodFragment).get(
                        Reflection.getOrCreateKotlinClass(AnalyticsManager.class), null, null);
            case 1:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(paymentMethodFragment).get(
                        Reflection.getOrCreateKotlinClass(AppLoggerImpl.class), null, null);
            default:
                return paymentMethodFragment;
        }
    }
}
