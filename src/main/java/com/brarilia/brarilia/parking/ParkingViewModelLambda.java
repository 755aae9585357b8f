/*
 * Supplies dependencies for a ParkingInfoActivity as a no-argument Kotlin function, picked by the
 * kind integer fixed at construction. Kind 0 looks up AnalyticsManager in the activity's Koin
 * scope. Any other kind resolves a ParkingViewModel bound to the activity's ViewModelStore.
 */
package com.brarilia.brarilia.parking;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import com.brarilia.brarilia.analytics.AnalyticsManager;
import com.brarilia.brarilia.parking.viewmodel.ParkingViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class ParkingViewModelLambda implements Function0 {
    public final int kind;
    public final ParkingInfoActivity this$0;

    public ParkingViewModelLambda(ParkingInfoActivity parkingInfoActivity, int i2) {
        this.kind = i2;
        this.this$0 = parkingInfoActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.this$0).get(Reflection.getOrCreateKotlinClass(AnalyticsManager.class), null, null);
            default:
                // The store and the default creation extras come from the activity itself, so the
                // view model is scoped to this activity.
                ComponentActivity activity = this.this$0;
                ViewModelStore viewModelStore = activity.getViewModelStore();
                androidx.lifecycle.viewmodel.CreationExtras defaultViewModelCreationExtras = activity.getDefaultViewModelCreationExtras();
                org.koin.core.scope.Scope scope = org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(activity);
                // Because resolution goes through the activity's ViewModelStore, repeated
                // invocations against the same store return the existing ParkingViewModel rather
                // than building a new one. The null arguments leave the optional settings unset.
                return org.koin.viewmodel.GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(ParkingViewModel.class), viewModelStore, null, defaultViewModelCreationExtras, null, scope, null);
        }
    }
}
