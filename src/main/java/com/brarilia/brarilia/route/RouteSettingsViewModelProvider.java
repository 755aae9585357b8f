/*
 * Lazily resolves one of three route view models for a settings activity through Koin, picking the
 * class by the integer kind fixed at construction. Each invoke call reads the activity's view
 * model store, its default creation extras and its Koin scope, then passes them to Koin's view
 * model resolution. The three branches differ only in the class they request, so a new view model
 * needs both a new case and a new kind value from callers.
 */
package com.brarilia.brarilia.route;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.brarilia.brarilia.route.viewmodel.RoutePlannerViewModel;
import com.brarilia.brarilia.route.viewmodel.RoutePreferencesViewModel;
import com.brarilia.brarilia.route.viewmodel.RouteSearchViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class RouteSettingsViewModelProvider implements Function0 {
    // Selects which view model this provider resolves
    public final int kind;
    /**
     * Supplies the store, extras and scope for every resolution; ComponentActivity throws
     * IllegalStateException from getViewModelStore if the activity is not yet attached to its
     * application, so invoke must run after that point.
     */
    public final RouteSettingsActivity activity;

    public RouteSettingsViewModelProvider(RouteSettingsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Kind 0 yields the planner and 1 the preferences view model; every other value, including
        // negatives, falls through to the search view model.
        switch (kind) {
            case 0:
                {
                    ComponentActivity activity = this.activity;
                    ViewModelStore viewModelStore = activity.getViewModelStore();
                    CreationExtras defaultViewModelCreationExtras = activity.getDefaultViewModelCreationExtras();
                    org.koin.core.scope.Scope scope = org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(activity);
                    // The null arguments leave the optional key, qualifier and parameters unset,
                    // so Koin resolves the class with its defaults in the activity's scope.
                    return org.koin.viewmodel.GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(RoutePlannerViewModel.class),
                            viewModelStore, null, defaultViewModelCreationExtras, null, scope, null);
                }
            case 1:
                {
                    ComponentActivity activity = this.activity;
                    ViewModelStore viewModelStore = activity.getViewModelStore();
                    CreationExtras defaultViewModelCreationExtras = activity.getDefaultViewModelCreationExtras();
                    org.koin.core.scope.Scope scope = org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(activity);
                    return org.koin.viewmodel.GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(RoutePreferencesViewModel.class),
                            viewModelStore, null, defaultViewModelCreationExtras, null, scope, null);
                }
            // Catch-all branch: any kind other than 0 or 1 lands here.
            default:
                {
                    ComponentActivity activity = this.activity;
                    ViewModelStore viewModelStore = activity.getViewModelStore();
                    CreationExtras defaultViewModelCreationExtras = activity.getDefaultViewModelCreationExtras();
                    org.koin.core.scope.Scope scope = org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(activity);
                    return org.koin.viewmodel.GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(RouteSearchViewModel.class),
                            viewModelStore, null, defaultViewModelCreationExtras, null, scope, null);
                }
        }
    }
}
