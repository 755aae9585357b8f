/*
 * A no-argument Kotlin function tied to a LoadBoardOnboardingFragment. Invoking it either looks up
 * an AnalyticsManager in the fragment's Koin scope or hands back the fragment itself.
 */
package com.brarilia.brarilia.loadboard.fragment;

import com.brarilia.brarilia.analytics.AnalyticsManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

/**
 * Resolves the {@link AnalyticsManager} from Koin for {@code id} 0, otherwise returns the fragment.
 */
public final class AnalyticsFactory implements Function0 {
    public final int id;
    public final LoadBoardOnboardingFragment fragment;

    public AnalyticsFactory(LoadBoardOnboardingFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Only id 0 triggers the Koin lookup, which passes no qualifier and no parameters; any
        // other id returns the fragment unchanged.
        switch (id) {
            case 0:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(fragment).get(Reflection.getOrCreateKotlinClass(AnalyticsManager.class), null, null);
            default:
                return fragment;
        }
    }
}
