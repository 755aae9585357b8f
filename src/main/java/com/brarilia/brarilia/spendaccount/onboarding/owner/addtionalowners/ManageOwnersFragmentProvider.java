/*
 * Supplies an MsaManageOwnersFragment with one of two lazily fetched values, picked by the
 * constructor's variant: 0 returns the hosting activity, while any other number resolves
 * AnalyticsManager through the fragment's Koin scope.
 */
package com.brarilia.brarilia.spendaccount.onboarding.owner.addtionalowners;

import com.brarilia.brarilia.analytics.AnalyticsManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class ManageOwnersFragmentProvider implements Function0 {
    public final int variant;
    public final MsaManageOwnersFragment fragment;

    public ManageOwnersFragmentProvider(MsaManageOwnersFragment msaManageOwnersFragment, int i) {
        this.variant = i;
        this.fragment = msaManageOwnersFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return this.fragment.requireActivity();
            default:
                // Each invoke performs a fresh scope lookup; any caching has to happen in the
                // caller.
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.fragment).get(Reflection.getOrCreateKotlinClass(AnalyticsManager.class), null, null);
        }
    }
}
