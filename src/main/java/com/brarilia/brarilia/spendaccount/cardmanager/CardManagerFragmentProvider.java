/*
 * For a ManualPayFragment, returns the AnalyticsManager from the fragment's Koin scope when the
 * index given at construction is 0, and the fragment itself for any other index.
 */
package com.brarilia.brarilia.spendaccount.cardmanager;

import com.brarilia.brarilia.analytics.AnalyticsManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class CardManagerFragmentProvider implements Function0 {
    public final ManualPayFragment host;
    /**
     * Only 0 selects the analytics branch; every other value, negative included, returns host.
     */
    public final int i;

    public CardManagerFragmentProvider(ManualPayFragment manualPayFragment, int i) {
        this.i = i;
        this.host = manualPayFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.i) {
            case 0:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.host).get(Reflection.getOrCreateKotlinClass(AnalyticsManager.class), null, null);
            default:
                return this.host;
        }
    }
}
