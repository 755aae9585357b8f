/*
 * Resolves one of three truck stop details dependencies from the TruckStopDetailsActivity's Koin
 * scope on each invoke(). Mode 0 yields AnalyticsManager and mode 1 yields
 * DriverReservationViewModel. Any other mode yields TruckStopViewModel2 through the activity's
 * ViewModelStore. The result is returned untyped for the caller to cast.
 */
package com.brarilia.brarilia.truckstop;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.brarilia.brarilia.analytics.AnalyticsManager;
import com.brarilia.brarilia.pusher.DriverReservationViewModel;
import com.brarilia.brarilia.truckstop.viewmodel.TruckStopViewModel2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

public final class TruckStopViewModelProvider implements Function0 {
    // Selects which dependency invoke() resolves from the activity's Koin scope.
    public final int mode;
    public final TruckStopDetailsActivity activity;

    public TruckStopViewModelProvider(TruckStopDetailsActivity truckStopDetailsActivity, int i) {
        this.mode = i;
        this.activity = truckStopDetailsActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.activity).get(Reflection.getOrCreateKotlinClass(AnalyticsManager.class), null, null);
            case 1:
                // DriverReservationViewModel is fetched by a plain scope get, not through the
                // ViewModelStore as in the default branch, so this path does not keep it in the
                // activity's store.
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.activity).get(Reflection.getOrCreateKotlinClass(DriverReservationViewModel.class), null, null);
            default:
                // Any mode other than 0 or 1 arrives here; for example, mode 2 resolves
                // TruckStopViewModel2.
                TruckStopDetailsActivity truckStopDetailsActivity = this.activity;
                ViewModelStore viewModelStore = truckStopDetailsActivity.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras = truckStopDetailsActivity.getDefaultViewModelCreationExtras();
                Scope scopeFor = org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(truckStopDetailsActivity);
                // Resolving with the activity's ViewModelStore and default creation extras, with
                // no key, qualifier or parameters, returns the same stored instance on repeated
                // calls.
                return org.koin.viewmodel.GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(TruckStopViewModel2.class), viewModelStore, null, defaultViewModelCreationExtras, null, scopeFor, null);
        }
    }
}
