/*
 * Supplies one of two objects from a FleetManagerActivity's Koin scope each time it is invoked,
 * chosen by type. Type 0 fetches the AnalyticsManager binding. Any other type resolves a
 * FleetViewModel through the activity's ViewModelStore and default creation extras, so the view
 * model is tied to that store.
 */
package com.brarilia.brarilia.fleet;

import com.brarilia.brarilia.analytics.AnalyticsManager;
import com.brarilia.brarilia.fleet.viewmodel.FleetViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class FleetManagerProvider implements Function0 {
    public final FleetManagerActivity activity;
    public final int type;

    public FleetManagerProvider(FleetManagerActivity fleetManagerActivity, int type) {
        this.type = type;
        this.activity = fleetManagerActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        FleetManagerActivity fleetManagerActivity = this.activity;
        // Every type other than 0 takes the view-model branch, and each invoke performs its lookup
        // again.
        switch (this.type) {
            case 0:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(fleetManagerActivity).get(Reflection.getOrCreateKotlinClass(AnalyticsManager.class), null, null);
            default:
                return org.koin.viewmodel.GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(FleetViewModel.class), fleetManagerActivity.getViewModelStore(), null, fleetManagerActivity.getDefaultViewModelCreationExtras(), null, org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(fleetManagerActivity), null);
        }
    }
}
