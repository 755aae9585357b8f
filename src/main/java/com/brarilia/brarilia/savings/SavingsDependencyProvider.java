/*
 * Lazily supplies one of two dependencies for a SavingsActivity, chosen by the int passed at
 * construction: 0 yields the AnalyticsManager from the activity's Koin scope with no qualifier or
 * parameters, and any other value yields a SavingsViewModel.
 */
package com.brarilia.brarilia.savings;

import androidx.activity.ComponentActivity;

import com.brarilia.brarilia.analytics.AnalyticsManager;
import com.brarilia.brarilia.savings.viewmodel.SavingsViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class SavingsDependencyProvider implements Function0 {
    public final SavingsActivity activity;
    /**
     * Selects the branch in invoke; only 0 is special-cased, so every other value, negative ones
     * included, takes the view-model branch.
     */
    public final int i;

    public SavingsDependencyProvider(SavingsActivity savingsActivity, int i) {
        this.i = i;
        this.activity = savingsActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.i) {
            case 0:
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.activity).get(Reflection.getOrCreateKotlinClass(AnalyticsManager.class), null, null);
            default:
                ComponentActivity componentActivity = this.activity;
                // Because the view model is keyed in the activity's ViewModelStore, repeated
                // invocations for the same activity return the stored instance, which outlives
                // configuration changes.
                return org.koin.viewmodel.GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(SavingsViewModel.class), componentActivity.getViewModelStore(), null, componentActivity.getDefaultViewModelCreationExtras(), null, org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(componentActivity), null);
        }
    }
}
