/*
 * Resolves a FuelCodesFragment dependency on demand: invoke switches on the stored index and asks
 * the fragment's Koin scope for the analytics manager at 0 or the reservation view model at 1. Any
 * other index returns the fragment itself.
 */
package com.brarilia.brarilia.fuelcodes.fragment;

import com.brarilia.brarilia.analytics.AnalyticsManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

// Lazily supplies one of the fragment's dependencies, chosen by index.
public final class FuelCodesKoinProvider implements Function0 {
    public final int index;
    public final FuelCodesFragment fragment;

    public FuelCodesKoinProvider(FuelCodesFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Each call does a new scope lookup; the index is final, so a given provider keeps
        // resolving the same dependency type.
        switch (index) {
            case 0:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(fragment)
                        .get(Reflection.getOrCreateKotlinClass(AnalyticsManager.class), null, null);
            case 1:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(fragment)
                        .get(Reflection.getOrCreateKotlinClass(com.brarilia.brarilia.pusher.DriverReservationViewModel.class), null, null);
            default:
                return fragment;
        }
    }
}
