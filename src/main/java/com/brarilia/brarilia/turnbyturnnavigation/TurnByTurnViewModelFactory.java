/*
 * Supplies lazily resolved dependencies for a TurnByTurnNavigationActivity from the activity's
 * Koin scope, choosing the type by classId on each invoke.
 */
package com.brarilia.brarilia.turnbyturnnavigation;

import com.brarilia.brarilia.analytics.AnalyticsManager;
import com.brarilia.brarilia.turnbyturnnavigation.viewmodel.TurnByTurnNavigationViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

/** Lazy lookups for the navigation activity; classId selects which value is produced. */
public final class TurnByTurnViewModelFactory implements Function0 {
    public final int classId;
    public final TurnByTurnNavigationActivity activity;

    public TurnByTurnViewModelFactory(TurnByTurnNavigationActivity activity, int classId) {
        this.classId = classId;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (classId) {
            // classId 0 yields TurnByTurnNavigationViewModel, looked up with no qualifier and no
            // parameters.
            case 0:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(activity)
                        .get(Reflection.getOrCreateKotlinClass(TurnByTurnNavigationViewModel.class),
                        null, null);
            // Every other classId, not only 1, resolves AnalyticsManager, so an unexpected id
            // still returns an analytics instance.
            default:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(activity)
                        .get(Reflection.getOrCreateKotlinClass(AnalyticsManager.class), null, null);
        }
    }
}
