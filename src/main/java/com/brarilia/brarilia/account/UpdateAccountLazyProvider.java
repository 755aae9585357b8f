/*
 * Supplies one of two dependencies for UpdateAccountActivity on demand. Id 0 gets the
 * AnalyticsManager from the activity's Koin scope, and any other id gets the AccountViewModel. The
 * view model is resolved through Koin against the activity's own ViewModelStore and default
 * creation extras, so while that store lives, repeated calls get the instance kept there.
 */
package com.brarilia.brarilia.account;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.brarilia.brarilia.account.viewmodel.AccountViewModel;
import com.brarilia.brarilia.analytics.AnalyticsManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class UpdateAccountLazyProvider implements Function0 {
    public final UpdateAccountActivity activity;
    /**
     * 0 selects the analytics lookup; any other value selects the view model.
     */
    public final int $id$;

    public UpdateAccountLazyProvider(UpdateAccountActivity updateAccountActivity, int i) {
        this.$id$ = i;
        this.activity = updateAccountActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$id$) {
            case 0:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.activity).get(Reflection.getOrCreateKotlinClass(AnalyticsManager.class), null, null);
            default:
                ComponentActivity updateAccountActivity = this.activity;
                ViewModelStore viewModelStore = updateAccountActivity.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras = updateAccountActivity.getDefaultViewModelCreationExtras();
                org.koin.core.scope.Scope b = org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(updateAccountActivity);
                // The null arguments leave the key, qualifier and parameters unset, and the
                // activity's Koin scope supplies the view model's own dependencies.
                return org.koin.viewmodel.GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(AccountViewModel.class), viewModelStore, null, defaultViewModelCreationExtras, null, b, null);
        }
    }
}
