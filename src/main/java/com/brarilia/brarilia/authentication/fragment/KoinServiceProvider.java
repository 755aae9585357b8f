/*
 * Works as a Kotlin Function0, so callers get an object lazily by calling invoke. The stored
 * selector picks the result, and the Koin scope comes from the held SessionExpiredDialog.
 */
package com.brarilia.brarilia.authentication.fragment;

import com.brarilia.brarilia.analytics.AnalyticsManager;
import com.brarilia.brarilia.pusher.DriverReservationViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

// Resolves a dependency through Koin, or returns the fragment itself, depending on the selector.
public final class KoinServiceProvider implements Function0 {
    /**
     * 0 gives AnalyticsManager, 1 gives DriverReservationViewModel, and any other value, for
     * example 2 or -1, gives the dialog itself.
     */
    public final int selector;
    public final SessionExpiredDialog fragment;

    public KoinServiceProvider(SessionExpiredDialog fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                // Each call performs a fresh scope lookup with no qualifier and no parameters;
                // nothing is cached in this class.
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.fragment).get(Reflection.getOrCreateKotlinClass(AnalyticsManager.class), null, null);
            case 1:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.fragment).get(Reflection.getOrCreateKotlinClass(DriverReservationViewModel.class), null, null);
            default:
                // Reached for every selector other than 0 and 1, so no value makes invoke throw
                // here.
                return this.fragment;
        }
    }
}
