/*
 * A zero-argument function that resolves a dependency from the Koin scope of its
 * UnlockDealsDialogFragment: code 0 gives the AnalyticsManager, and any other code gives the
 * WhatBringsYouHereParamsViewModel. Both lookups pass null for qualifier and parameters, so the
 * unqualified registered definition is returned.
 */
package com.brarilia.brarilia.location.dialog;

import com.brarilia.brarilia.analytics.AnalyticsManager;
import com.brarilia.brarilia.onboarding.viewmodel.WhatBringsYouHereParamsViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

/**
 * Resolves the analytics manager or the onboarding view model for UnlockDealsDialogFragment via Koin.
 */
public final class LocationOnboardingProvider implements Function0 {

    /**
     * Selects which dependency invoke() resolves.
     */
    public final int type;
    public final UnlockDealsDialogFragment fragment;

    public LocationOnboardingProvider(UnlockDealsDialogFragment unlockDealsDialogFragment, int i) {
        this.type = i;
        this.fragment = unlockDealsDialogFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.fragment)
                        .get(Reflection.getOrCreateKotlinClass(AnalyticsManager.class), null, null);
            // The mapping is the reverse of LocationViewModelProvider, where 0 means the view
            // model and other codes mean analytics.
            default:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.fragment)
                        .get(Reflection.getOrCreateKotlinClass(WhatBringsYouHereParamsViewModel.class), null, null);
        }
    }
}
