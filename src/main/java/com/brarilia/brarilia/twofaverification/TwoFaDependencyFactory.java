/*
 * Supplies lazily created dependencies for TwoFaInfoActivity from the activity's Koin scope,
 * chosen by variant. Variant 0 returns the AnalyticsManager instance. Any other variant resolves
 * TwoFaStateViewModel against the activity's ViewModelStore and default creation extras, so the
 * model is held in that store and a repeat call returns the stored instance.
 */
package com.brarilia.brarilia.twofaverification;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.brarilia.brarilia.analytics.AnalyticsManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Lazily resolves the AnalyticsManager dependency or the TwoFaStateViewModel
 * for TwoFaInfoActivity through Koin.
 */
public final class TwoFaDependencyFactory implements Function0 {
    public final int variant;
    public final TwoFaInfoActivity activity;
    public TwoFaDependencyFactory(TwoFaInfoActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        switch (this.variant) {
            case 0:
                // The two null arguments leave qualifier and parameters unset, so the unqualified
                // AnalyticsManager definition is returned.
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.activity)
                        .get(Reflection.getOrCreateKotlinClass(AnalyticsManager.class), null, null);
            default:
                {
                    KClass viewModelClass = Reflection.getOrCreateKotlinClass(TwoFaStateViewModel.class);
                    ViewModelStore viewModelStore = this.activity.getViewModelStore();
                    CreationExtras defaultExtras = this.activity.getDefaultViewModelCreationExtras();
                    org.koin.core.scope.Scope scope = org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.activity);
                    return org.koin.viewmodel.GetViewModelKt
                            .resolveViewModel(viewModelClass, viewModelStore, null, defaultExtras, null, scope, null);
                }
        }
    }
}
