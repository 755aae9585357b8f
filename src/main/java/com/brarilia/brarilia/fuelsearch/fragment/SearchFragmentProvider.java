/*
 * Resolves a FindFuelFragment dependency on demand: index 0 returns the fragment's host activity,
 * while 1 and 2 fetch the analytics manager and the environment manager from the fragment's Koin
 * scope. Any other index returns the fragment itself.
 */
package com.brarilia.brarilia.fuelsearch.fragment;

import com.brarilia.brarilia.analytics.AnalyticsManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

// Lazily supplies one of the fragment's dependencies, chosen by index.
public final class SearchFragmentProvider implements Function0 {
    public final int index;
    public final FindFuelFragment fragment;

    public SearchFragmentProvider(FindFuelFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so index 0 must only be invoked while the fragment is attached to an activity.
                return fragment.requireActivity();
            case 1:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(fragment)
                        .get(Reflection.getOrCreateKotlinClass(AnalyticsManager.class), null, null);
            case 2:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(fragment)
                        .get(Reflection.getOrCreateKotlinClass(com.brarilia.brarilia.base.EnvironmentManagerImpl.class), null, null);
            default:
                return fragment;
        }
    }
}
