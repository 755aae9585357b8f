/*
 * Lazily supplies one dependency of the code verification activity through Koin, as a Function0
 * that can back a lazy property. The dependency type chosen at construction decides the result: 0
 * resolves the analytics manager, 1 resolves the app logger, and any other value resolves the
 * verification view model. Each invoke asks Koin again, using the activity's Koin scope.
 */
package com.brarilia.brarilia.verification;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.brarilia.brarilia.analytics.AnalyticsManager;
import com.brarilia.brarilia.logger.AppLoggerImpl;
import com.brarilia.brarilia.verification.viewmodel.VerificationViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

public final class VerificationCodeViewModelProvider implements Function0 {
    // Selects which dependency is resolved
    public final int dependencyType;
    public final VerificationCodeActivity activity;

    public VerificationCodeViewModelProvider(VerificationCodeActivity verificationCodeActivity, int dependencyType) {
        this.dependencyType = dependencyType;
        this.activity = verificationCodeActivity;
    }

    @Override
    public final Object invoke() {
        VerificationCodeActivity activity = this.activity;
        switch (dependencyType) {
            case 0:
                // Passing null qualifier and parameters asks Koin for the unqualified definition
                // of the class.
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(activity)
                        .get(Reflection.getOrCreateKotlinClass(AnalyticsManager.class), null, null);
            case 1:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(activity)
                        .get(Reflection.getOrCreateKotlinClass(AppLoggerImpl.class), null, null);
            // The view model is resolved against the activity's own ViewModelStore and default
            // creation extras, with no key, qualifier or parameters, so repeated calls for the
            // same activity get the instance held in that store.
            default:
                ComponentActivity componentActivity = activity;
                ViewModelStore viewModelStore = componentActivity.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras = componentActivity.getDefaultViewModelCreationExtras();
                Scope scope = org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(componentActivity);
                return org.koin.viewmodel.GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(VerificationViewModel.class),
                        viewModelStore, null, defaultViewModelCreationExtras, null, scope, null);
        }
    }
}
