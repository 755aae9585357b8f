/*
 * Supplies a value for the weigh station mini details fragment as a Function0. Type 0 resolves the
 * analytics manager from the fragment's Koin scope, and any other type returns the fragment
 * itself.
 */
package com.brarilia.brarilia.weighstations.fragment;

import com.brarilia.brarilia.analytics.AnalyticsManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class WeighStationFragmentProvider implements Function0 {
    // Selects what is provided
    public final int dependencyType;
    public final WeighStationMiniDetailsFragment fragment;

    public WeighStationFragmentProvider(WeighStationMiniDetailsFragment weighStationMiniDetailsFragment, int dependencyType) {
        this.dependencyType = dependencyType;
        this.fragment = weighStationMiniDetailsFragment;
    }

    @Override
    public final Object invoke() {
        WeighStationMiniDetailsFragment fragment = this.fragment;
        switch (dependencyType) {
            case 0:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(fragment).get(Reflection.getOrCreateKotlinClass(AnalyticsManager.class), null, null);
            // For example, a type of 1 yields the very fragment passed to the constructor, not a
            // new one.
            default:
                return fragment;
        }
    }
}
