/*
 * Supplier for a trip details fragment: kind 0 returns the fragment's host activity, and any other
 * kind fetches the analytics manager from the fragment's Koin scope with no qualifier or
 * parameters.
 */
package com.brarilia.brarilia.route.fragment;

import com.brarilia.brarilia.analytics.AnalyticsManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class RouteTripDetailsProvider implements Function0 {
    public final int kind;
    public final RouteTripDetailsFragment fragment;

    public RouteTripDetailsProvider(RouteTripDetailsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // requireActivity throws IllegalStateException when the fragment is detached at
                // call time.
                return fragment.requireActivity();
            default:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(fragment).get(Reflection.getOrCreateKotlinClass(AnalyticsManager.class), null, null);
        }
    }
}
