/*
 * Lazily supplies values for a MoreFragment, selected by the int given at construction: 0 resolves
 * an AnalyticsManager and 1 a DriverReservationViewModel from the fragment's Koin scope, and any
 * other value returns the fragment itself.
 */
package com.brarilia.brarilia.settings.fragment;

import com.brarilia.brarilia.analytics.AnalyticsManager;
import com.brarilia.brarilia.pusher.DriverReservationViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class SettingsFragmentProvider implements Function0 {
    public final MoreFragment fragment;
    public final int i;

    public SettingsFragmentProvider(MoreFragment moreFragment, int i) {
        this.i = i;
        this.fragment = moreFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.i) {
            case 0:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.fragment).get(Reflection.getOrCreateKotlinClass(AnalyticsManager.class), null, null);
            case 1:
                // DriverReservationViewModel is fetched here as a plain scope instance, not
                // through a ViewModelStore as resolveViewModel does elsewhere.
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.fragment).get(Reflection.getOrCreateKotlinClass(DriverReservationViewModel.class), null, null);
            default:
                return this.fragment;
        }
    }
}
