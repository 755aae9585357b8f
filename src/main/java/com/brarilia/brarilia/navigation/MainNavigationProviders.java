/*
 * Resolves MainNavigationActivity dependencies on demand through Koin, with each provider instance
 * fixed to one dependency by the type stored at construction. Plain dependencies come straight
 * from the activity's Koin scope. View models go through resolveViewModel with the activity's
 * ViewModelStore, so they outlive configuration changes and are shared by anything using that same
 * store.
 */
package com.brarilia.brarilia.navigation;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.brarilia.brarilia.analytics.AnalyticsManager;
import com.brarilia.brarilia.di.params.ActivityLifecycleTracker;
import com.brarilia.brarilia.fuelsearch.viewmodel.FindFuelViewModel;
import com.brarilia.brarilia.navigation.viewmodel.NavigationViewModel;
import com.brarilia.brarilia.pusher.DriverReservationViewModel;
import com.brarilia.brarilia.spendaccount.viewModel.BeneficialOwnerViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

/**
 * Lazy provider for MainNavigationActivity dependencies. The type picks what invoke returns: 0
 * AnalyticsManager, 1 ActivityLifecycleTracker, 2 DriverReservationViewModel, 3
 * BeneficialOwnerViewModel, 4 NavigationViewModel, and any other value the FindFuelViewModel that FindFuelFragment shares
 * with this activity.
 * Nothing is cached here; every invoke repeats the lookup.
 */
public final class MainNavigationProviders implements Function0 {

        public final MainNavigationActivity activity;
        public final int type;

        /**
         * Both fields are final and set once, so a given provider resolves the same dependency on
         * every invoke.
         */
        public MainNavigationProviders(MainNavigationActivity mainNavigationActivity, int i) {
            this.type = i;
            this.activity = mainNavigationActivity;
        }

        @Override
        public final Object invoke() {
            // Types 0 to 2 are plain scope lookups that return whatever the Koin definition
            // yields: a new object for a factory definition or a shared one for a singleton. Types
            // 3, 4 and the default go through the view model path.
            switch (type) {
                case 0: {
                    return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(activity).get(Reflection.getOrCreateKotlinClass(AnalyticsManager.class), null, null);
                }
                case 1: {
                    return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(activity).get(Reflection.getOrCreateKotlinClass(ActivityLifecycleTracker.class), null, null);
                }
                case 2: {
                    return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(activity).get(Reflection.getOrCreateKotlinClass(DriverReservationViewModel.class), null, null);
                }
                case 3: {
                    // The store is read at each invoke; a view model of the same class already
                    // held there is returned instead of being created again.
                    ViewModelStore viewModelStore = activity.getViewModelStore();
                    // The activity's default creation extras give the view model factory access to
                    // its saved state and launch data.
                    CreationExtras defaultViewModelCreationExtras = activity.getDefaultViewModelCreationExtras();
                    Scope scope = org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(activity);
                    // The nulls mean no key, no qualifier and no parameters, so the view model is
                    // stored under a default key derived from its class, one instance per class in
                    // this store.
                    return org.koin.viewmodel.GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(BeneficialOwnerViewModel.class), viewModelStore, null, defaultViewModelCreationExtras, null, scope, null);
                }
                case 4: {
                    ViewModelStore viewModelStore = activity.getViewModelStore();
                    CreationExtras defaultViewModelCreationExtras = activity.getDefaultViewModelCreationExtras();
                    Scope scope = org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(activity);
                    return org.koin.viewmodel.GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(NavigationViewModel.class), viewModelStore, null, defaultViewModelCreationExtras, null, scope, null);
                }
                // Negative values and anything above 4 also land here and resolve
                // FindFuelViewModel the same way as cases 3 and 4.
                default: {
                    ViewModelStore viewModelStore = activity.getViewModelStore();
                    CreationExtras defaultViewModelCreationExtras = activity.getDefaultViewModelCreationExtras();
                    Scope scope = org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(activity);
                    return org.koin.viewmodel.GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(FindFuelViewModel.class), viewModelStore, null, defaultViewModelCreationExtras, null, scope, null);
                }
            }
        }
    }
