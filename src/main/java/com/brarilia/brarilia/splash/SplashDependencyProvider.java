/*
 * Resolves one of three splash-screen dependencies from the SplashActivity's Koin scope each time
 * invoke() runs. Mode 0 yields AnalyticsManager and mode 1 yields ActivityLifecycleTracker. Any
 * other mode yields SplashViewModel through the activity's ViewModelStore. The activity reference
 * and mode are fixed at construction, and the result is returned untyped for the caller to cast.
 */
package com.brarilia.brarilia.splash;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.brarilia.brarilia.analytics.AnalyticsManager;
import com.brarilia.brarilia.di.params.ActivityLifecycleTracker;
import com.brarilia.brarilia.splash.viewmodel.SplashViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

public final class SplashDependencyProvider implements Function0<Object> {
    // Selects which dependency invoke() resolves from the activity's Koin scope.
    public final int mode;
    public final SplashActivity activity;

    public SplashDependencyProvider(SplashActivity splashActivity, int i) {
        this.mode = i;
        this.activity = splashActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // This is a plain scope lookup with no qualifier or parameters, and nothing is
                // cached in this object, so every call repeats the lookup.
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.activity).get(Reflection.getOrCreateKotlinClass(AnalyticsManager.class), null, null);
            case 1:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.activity).get(Reflection.getOrCreateKotlinClass(ActivityLifecycleTracker.class), null, null);
            // Any mode other than 0 or 1 lands here; for example, both 2 and -1 resolve the view
            // model.
            default:
                SplashActivity splashActivity = this.activity;
                ViewModelStore viewModelStore = splashActivity.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras = splashActivity.getDefaultViewModelCreationExtras();
                Scope scopeFor = org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(splashActivity);
                // This goes through the activity's ViewModelStore with its default creation extras
                // and no key, qualifier or parameters. Repeated calls therefore return the view
                // model already held in that store.
                return org.koin.viewmodel.GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(SplashViewModel.class), viewModelStore, null, defaultViewModelCreationExtras, null, scopeFor, null);
        }
    }
}
