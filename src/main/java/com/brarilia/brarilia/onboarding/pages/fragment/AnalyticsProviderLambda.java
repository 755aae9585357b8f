/*
 * Supplies a value for a TruckStopsPreviewFragment as a no-argument Kotlin function, choosing what
 * to return from the integer kind fixed at construction.
 */
package com.brarilia.brarilia.onboarding.pages.fragment;

import com.brarilia.brarilia.analytics.AnalyticsManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class AnalyticsProviderLambda implements Function0 {
    public final int kind;
    public final TruckStopsPreviewFragment host;

    public AnalyticsProviderLambda(TruckStopsPreviewFragment truckStopsPreviewFragment, int i2) {
        this.kind = i2;
        this.host = truckStopsPreviewFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 looks up AnalyticsManager in the host's Koin scope, doing a fresh lookup on each
        // invoke; any other kind, such as 1, returns the host fragment itself.
        switch (this.kind) {
            case 0:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.host).get(Reflection.getOrCreateKotlinClass(AnalyticsManager.class), null, null);
            default:
                return this.host;
        }
    }
}
