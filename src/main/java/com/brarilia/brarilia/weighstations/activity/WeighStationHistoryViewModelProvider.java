/*
 * Lazily supplies dependencies of the weigh station update history activity through Koin, as a
 * Function0. A dependency type of 0 returns the analytics manager from the activity's Koin scope.
 * Any other value resolves the weigh station updates view model against the activity's
 * ViewModelStore and default creation extras.
 */
package com.brarilia.brarilia.weighstations.activity;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.brarilia.brarilia.analytics.AnalyticsManager;
import com.brarilia.brarilia.weighstations.viewmodel.WeighStationUpdatesViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

public final class WeighStationHistoryViewModelProvider implements Function0 {
    // Selects which dependency is resolved
    public final int dependencyType;
    public final WeighStationUpdatesHistoryActivity activity;

    public WeighStationHistoryViewModelProvider(WeighStationUpdatesHistoryActivity weighStationUpdatesHistoryActivity, int dependencyType) {
        this.dependencyType = dependencyType;
        this.activity = weighStationUpdatesHistoryActivity;
    }

    @Override
    public final Object invoke() {
        WeighStationUpdatesHistoryActivity activity = this.activity;
        switch (dependencyType) {
            case 0:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(activity).get(Reflection.getOrCreateKotlinClass(AnalyticsManager.class), null, null);
            // Every type other than 0 lands here, so a type of 1, or any other number, yields the
            // view model. The null arguments pass no key, qualifier or parameters, so repeated
            // calls for the same activity get the instance held in its store.
            default:
                ComponentActivity componentActivity = activity;
                ViewModelStore viewModelStore = componentActivity.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras = componentActivity.getDefaultViewModelCreationExtras();
                Scope scope = org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(componentActivity);
                return org.koin.viewmodel.GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(WeighStationUpdatesViewModel.class), viewModelStore, null,
                        defaultViewModelCreationExtras, null, scope, null);
        }
    }
}
