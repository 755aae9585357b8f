/*
 * Supplies one of two objects for an AppLinksActivity through Function0.invoke, choosing between
 * them by an integer fixed at construction. Case 0 fetches an ActivityLifecycleTracker from the
 * activity's Koin scope. Any other value resolves a DeepLinkViewModel against the activity's view
 * model store. Each invoke call repeats the lookup, and this class stores no result.
 */
package com.brarilia.brarilia.deeplink;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.brarilia.brarilia.deeplink.viewmodel.DeepLinkViewModel;
import com.brarilia.brarilia.di.params.ActivityLifecycleTracker;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class AppLinksLazyProvider implements Function0 {
    /**
     * Selects the branch in invoke: 0 picks the tracker, and every other value picks the view
     * model.
     */
    public final int switching_field;
    public final AppLinksActivity activity;

    public AppLinksLazyProvider(AppLinksActivity activity, int i) {
        this.switching_field = i;
        this.activity = activity;
    }

    // Case 0 resolves a Koin dependency, any other case resolves the deep link view model.
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                // No qualifier and no parameters are passed, so the Koin definition must be
                // resolvable by class alone.
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.activity)
                        .get(Reflection.getOrCreateKotlinClass(ActivityLifecycleTracker.class), null, null);
            default:
                ComponentActivity componentActivity = this.activity;
                ViewModelStore viewModelStore = componentActivity.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras = componentActivity.getDefaultViewModelCreationExtras();
                org.koin.core.scope.Scope scope = org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(componentActivity);
                // The key, qualifier and parameters are null. The store, the default creation
                // extras and the Koin scope all come from the same activity.
                return org.koin.viewmodel.GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(DeepLinkViewModel.class), viewModelStore, null, defaultViewModelCreationExtras, null, scope, null);
        }
    }
}
