/*
 * Kotlin no-argument provider that a MagicLinkLoginActivity uses to get its dependencies from
 * Koin. Variant 0 returns the AnalyticsManager from the activity's Koin scope. Any other variant
 * returns the MagicLinkLoginViewModel, resolved against the activity's ViewModelStore. The result
 * is typed Object, so callers must cast it to the type their variant yields.
 */
package com.brarilia.brarilia.login;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.brarilia.brarilia.analytics.AnalyticsManager;
import com.brarilia.brarilia.login.viewmodel.MagicLinkLoginViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

public final class MagicLinkDependencyProvider implements Function0 {
    // Selects which dependency this provider resolves.
    public final int variant;
    public final MagicLinkLoginActivity activity;

    public MagicLinkDependencyProvider(MagicLinkLoginActivity magicLinkLoginActivity, int i) {
        this.variant = i;
        this.activity = magicLinkLoginActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Looks up AnalyticsManager by its Kotlin class in the activity's Koin scope. The
                // qualifier and parameters are null, so the unqualified definition is used.
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.activity)
                        .get(Reflection.getOrCreateKotlinClass(AnalyticsManager.class), null, null);
            default:
                ComponentActivity componentActivity2 = this.activity;
                ViewModelStore viewModelStore = componentActivity2.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras = componentActivity2.getDefaultViewModelCreationExtras();
                Scope scope = org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(componentActivity2);
                // The view model is resolved through the activity's ViewModelStore and default
                // creation extras, so repeated calls get the instance kept in that store rather
                // than a fresh one. The null arguments leave the key, qualifier and parameters
                // unset.
                return org.koin.viewmodel.GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(MagicLinkLoginViewModel.class),
                        viewModelStore, null, defaultViewModelCreationExtras, null, scope, null);
        }
    }
}
