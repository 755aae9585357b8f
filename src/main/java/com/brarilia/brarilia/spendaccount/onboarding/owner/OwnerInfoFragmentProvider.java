/*
 * Returns, on each invoke, either the activity hosting an MsaOwnerInfoFragment (variant 0) or an
 * AnalyticsManager resolved from that fragment's Koin scope (any other variant), so one class
 * serves two lazy lookups.
 */
package com.brarilia.brarilia.spendaccount.onboarding.owner;

import com.brarilia.brarilia.analytics.AnalyticsManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class OwnerInfoFragmentProvider implements Function0 {
    public final int variant;
    public final MsaOwnerInfoFragment fragment;

    public OwnerInfoFragmentProvider(MsaOwnerInfoFragment msaOwnerInfoFragment, int i) {
        this.variant = i;
        this.fragment = msaOwnerInfoFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Fails with IllegalStateException while the fragment is detached, because
                // requireActivity does not return null.
                return this.fragment.requireActivity();
            default:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.fragment).get(Reflection.getOrCreateKotlinClass(AnalyticsManager.class), null, null);
        }
    }
}
