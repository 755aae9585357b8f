/*
 * Supplies a value for a SpendAccountDashboardFragment chosen by the int given at construction: 0
 * resolves the AnalyticsManager from the fragment's Koin scope, while 1, 2 and every other value
 * return the fragment itself.
 */
package com.brarilia.brarilia.spendaccount;

import com.brarilia.brarilia.analytics.AnalyticsManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class SpendAccountProvider implements Function0 {
    public final SpendAccountDashboardFragment fragment;
    public final int i;

    public SpendAccountProvider(SpendAccountDashboardFragment spendAccountDashboardFragment, int i) {
        this.i = i;
        this.fragment = spendAccountDashboardFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.i) {
            case 0:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.fragment).get(Reflection.getOrCreateKotlinClass(AnalyticsManager.class), null, null);
            // The three non-zero branches return the same object, so only whether the index is 0
            // changes the result.
            case 1:
                return this.fragment;
            case 2:
                return this.fragment;
            default:
                return this.fragment;
        }
    }
}
