/*
 * Lazily supplies dependencies for a payment flow fragment. The int code fixed at construction
 * decides whether invoke returns the hosting activity or one of four services resolved from the
 * fragment's Koin scope.
 */
package com.brarilia.brarilia.checkout.fragment;

import com.brarilia.brarilia.analytics.AnalyticsManager;
import com.brarilia.brarilia.base.EnvironmentManagerImpl;
import com.brarilia.brarilia.logger.AppLoggerImpl;
import com.brarilia.brarilia.pusher.DriverReservationViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class CheckoutServiceProvider implements Function0 {
    public final PaymentFlowFragment writePatch;
    public final int onClick;

    public CheckoutServiceProvider(PaymentFlowFragment paymentFlowFragment, int i) {
        this.onClick = i;
        this.writePatch = paymentFlowFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.onClick) {
            case 0:
                // requireActivity throws IllegalStateException when the fragment is not attached
                // to an activity, so code 0 must be invoked only while it is attached.
                return this.writePatch.requireActivity();
            case 1:
                // Codes 1 to 3 each do a fresh scope lookup with no qualifier or parameters. Any
                // code outside 0 to 3 falls to the default and yields AppLoggerImpl.
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.writePatch).get(Reflection.getOrCreateKotlinClass(AnalyticsManager.class), null, null);
            case 2:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.writePatch).get(Reflection.getOrCreateKotlinClass(EnvironmentManagerImpl.class), null, null);
            case 3:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.writePatch).get(Reflection.getOrCreateKotlinClass(DriverReservationViewModel.class), null, null);
            default:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.writePatch).get(Reflection.getOrCreateKotlinClass(AppLoggerImpl.class), null, null);
        }
    }
}
