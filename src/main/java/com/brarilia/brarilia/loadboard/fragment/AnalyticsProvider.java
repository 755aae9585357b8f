/*
 * A no-argument Kotlin function holding a LoadBoardFragment. Invoking it resolves an
 * AnalyticsManager from that fragment's Koin scope or returns the fragment.
 */
package com.brarilia.brarilia.loadboard.fragment;

import com.brarilia.brarilia.analytics.AnalyticsManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

/**
 * Resolves the {@link AnalyticsManager} from Koin for {@code id} 0, otherwise returns the fragment.
 */
public final class AnalyticsProvider implements Function0 {
    public final int id;
    public final LoadBoardFragment fragment;

    public AnalyticsProvider(LoadBoardFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // id 0 alone performs the lookup, with null qualifier and parameters; every other id,
        // negatives included, yields the fragment.
        switch (id) {
            case 0:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(fragment).get(Reflection.getOrCreateKotlinClass(AnalyticsManager.class), null, null);
            default:
                return fragment;
        }
    }
}
