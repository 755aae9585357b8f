/*
 * Supplier bound to an UpdateParkingFragment, whose integer kind picks what invoke returns: kind 0
 * looks up AnalyticsManager in the fragment's Koin scope, and any other kind returns the fragment
 * itself. Nothing is cached, so each call repeats the lookup.
 */
package com.brarilia.brarilia.parking.fragment;

import com.brarilia.brarilia.analytics.AnalyticsManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class ParkingFragmentDependency implements Function0 {
    public final int kind;
    public final UpdateParkingFragment fragment;

    public ParkingFragmentDependency(UpdateParkingFragment updateParkingFragment, int i) {
        this.kind = i;
        this.fragment = updateParkingFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.fragment).get(Reflection.getOrCreateKotlinClass(AnalyticsManager.class), null, null);
            default:
                return this.fragment;
        }
    }
}
