/*
 * Resolves dependencies for a TurnByTurnPreviewFragment from the fragment's Koin scope on each
 * invoke, one type per classId, always with no qualifier and no parameters.
 */
package com.brarilia.brarilia.turnbyturnnavigation.fragment;

import com.brarilia.brarilia.analytics.AnalyticsManager;
import com.brarilia.brarilia.logger.AppLoggerImpl;
import com.brarilia.brarilia.route.viewmodel.RoutePlannerViewModel;
import com.brarilia.brarilia.turnbyturnnavigation.viewmodel.TurnByTurnNavigationViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

/** Lazy lookups for the preview fragment; classId selects which value is produced. */
public final class PreviewViewModelFactory implements Function0 {
    public final int classId;
    public final TurnByTurnPreviewFragment fragment;

    public PreviewViewModelFactory(TurnByTurnPreviewFragment fragment, int classId) {
        this.classId = classId;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (classId) {
            // 0 gives TurnByTurnNavigationViewModel, 1 gives RoutePlannerViewModel and 2 gives
            // AnalyticsManager.
            case 0:
                // The lookup key is the Kotlin class built from the Java class through
                // Reflection.getOrCreateKotlinClass, since Koin's get takes a Kotlin class.
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(fragment)
                        .get(Reflection.getOrCreateKotlinClass(TurnByTurnNavigationViewModel.class),
                        null, null);
            case 1:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(fragment)
                        .get(Reflection.getOrCreateKotlinClass(RoutePlannerViewModel.class), null, null);
            case 2:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(fragment)
                        .get(Reflection.getOrCreateKotlinClass(AnalyticsManager.class), null, null);
            // Every id other than 0, 1 or 2 falls through to AppLoggerImpl, so a wrong id yields a
            // logger rather than an error.
            default:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(fragment)
                        .get(Reflection.getOrCreateKotlinClass(AppLoggerImpl.class), null, null);
        }
    }
}
