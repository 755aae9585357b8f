/*
 * Supplies a value chosen by providerId. Id 0 resolves AnalyticsManager from the fragment's Koin
 * scope, and any other id returns the fragment itself.
 */
package com.brarilia.brarilia.dashboard.fragment;

import com.brarilia.brarilia.analytics.AnalyticsManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class AnalyticsProvider implements Function0 {
    public final int providerId;
    public final DashboardFragment fragment;

    public AnalyticsProvider(DashboardFragment fragment, int providerId) {
        this.providerId = providerId;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch(this.providerId) {
            case 0: {
                // Looked up on every invoke, with a null qualifier and null parameters.
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.fragment).get(Reflection.getOrCreateKotlinClass(AnalyticsManager.class), null, null);
            }
            // Any id besides 0 lands here and never fails.
            default: {
                return this.fragment;
            }
        }
    }
}
