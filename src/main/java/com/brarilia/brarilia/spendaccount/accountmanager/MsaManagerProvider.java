/*
 * Supplies, for an MsaManagerFragment, the AnalyticsManager from the fragment's Koin scope when
 * the index given at construction is 0, or the fragment itself for any other index.
 */
package com.brarilia.brarilia.spendaccount.accountmanager;

import com.brarilia.brarilia.analytics.AnalyticsManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class MsaManagerProvider implements Function0 {
    public final MsaManagerFragment fragment;
    public final int i;

    public MsaManagerProvider(MsaManagerFragment msaManagerFragment, int i) {
        this.i = i;
        this.fragment = msaManagerFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.i) {
            case 0:
                // Looked up anew from the Koin scope on each invoke; this provider does not cache
                // the result.
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.fragment).get(Reflection.getOrCreateKotlinClass(AnalyticsManager.class), null, null);
            default:
                return this.fragment;
        }
    }
}
