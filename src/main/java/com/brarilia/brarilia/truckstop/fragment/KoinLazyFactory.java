/*
 * Supplies values for lazy properties of a TruckStopMiniCardFragment: each invoke either resolves
 * a dependency from the fragment's Koin scope or returns the fragment itself, chosen by classId.
 */
package com.brarilia.brarilia.truckstop.fragment;

import com.brarilia.brarilia.analytics.AnalyticsManager;
import com.brarilia.brarilia.logger.AppLoggerImpl;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

/** Lazy lookups for the mini card fragment; classId selects which value is produced. */
public final class KoinLazyFactory implements Function0 {
    public final int classId;
    public final TruckStopMiniCardFragment fragment;

    public KoinLazyFactory(TruckStopMiniCardFragment fragment, int classId) {
        this.classId = classId;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (classId) {
            case 0:
                // classId 0 resolves AnalyticsManager and 1 resolves AppLoggerImpl, each with no
                // qualifier and no parameters.
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(fragment)
                        .get(Reflection.getOrCreateKotlinClass(AnalyticsManager.class), null, null);
            case 1:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(fragment)
                        .get(Reflection.getOrCreateKotlinClass(AppLoggerImpl.class), null, null);
            // Any other classId, such as 2, returns the fragment unchanged.
            default:
                return fragment;
        }
    }
}
