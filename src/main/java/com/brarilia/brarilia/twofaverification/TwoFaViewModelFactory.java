/*
 * Supplies lazily created dependencies for TwoFaVerificationCodeActivity from the activity's Koin
 * scope, chosen by variant. Variant 0 returns the AnalyticsManager instance and variant 1 the
 * AppLoggerImpl instance. Any other variant resolves TwoFaViewModel through the activity's
 * ViewModelStore and default creation extras, so a later call finds the model already held in that
 * store rather than building a new one.
 */
package com.brarilia.brarilia.twofaverification;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.brarilia.brarilia.analytics.AnalyticsManager;
import com.brarilia.brarilia.logger.AppLoggerImpl;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class TwoFaViewModelFactory implements Function0 {
    public final int variant;
    public final TwoFaVerificationCodeActivity activity;

    public TwoFaViewModelFactory(TwoFaVerificationCodeActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        switch (this.variant) {
            case 0:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.activity)
                        .get(Reflection.getOrCreateKotlinClass(AnalyticsManager.class), null, null);
            case 1:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.activity)
                        .get(Reflection.getOrCreateKotlinClass(AppLoggerImpl.class), null, null);
            default:
                {
                    KClass viewModelClass = Reflection.getOrCreateKotlinClass(TwoFaViewModel.class);
                    ViewModelStore viewModelStore = this.activity.getViewModelStore();
                    CreationExtras defaultExtras = this.activity.getDefaultViewModelCreationExtras();
                    org.koin.core.scope.Scope scope = org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.activity);
                    // The null arguments leave key, qualifier and parameters unset, so Koin uses
                    // the unqualified definition registered for TwoFaViewModel.
                    return org.koin.viewmodel.GetViewModelKt
                            .resolveViewModel(viewModelClass, viewModelStore, null, defaultExtras, null, scope, null);
                }
        }
    }
}
