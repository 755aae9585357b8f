/*
 * A zero-argument function that returns the host activity of its RouteTruckInfoFragment for code
 * 0, and looks up AnalyticsManager in the fragment's Koin scope for any other code.
 */
package com.brarilia.brarilia.location.dialog;

import com.brarilia.brarilia.analytics.AnalyticsManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

/**
 * Supplies the host activity of RouteTruckInfoFragment or the analytics manager via Koin.
 */
public final class LocationFragmentProvider implements Function0 {

    /**
     * Selects which value invoke() returns.
     */
    public final int type;
    public final RouteTruckInfoFragment fragment;

    public LocationFragmentProvider(RouteTruckInfoFragment fragment, int i) {
        this.type = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so invoke must run while it is.
                return this.fragment.requireActivity();
            default:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.fragment)
                        .get(Reflection.getOrCreateKotlinClass(AnalyticsManager.class), null, null);
        }
    }
}
