/*
 * Supplies dependencies for RewardsActivity from the activity's Koin scope, resolving again on
 * each invoke call, with kind choosing the branch.
 */
package com.brarilia.brarilia.rewards;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.brarilia.brarilia.analytics.AnalyticsManager;
import com.brarilia.brarilia.rewards.viewmodel.RewardsViewModel2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class RewardsDependencyProvider implements Function0 {

    /* Selects which dependency is resolved: 0 analytics, otherwise the view model. */
    public final int kind;

    public final RewardsActivity activity;

    @Override
    public final Object invoke() {
        // Only 0 yields AnalyticsManager; any other value, not just 1, yields RewardsViewModel2.
        switch (this.kind) {
            case 0:
                // The scope is looked up with no qualifier or parameters, so it must hold one
                // unqualified AnalyticsManager definition or get throws.
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.activity).get(Reflection.getOrCreateKotlinClass(AnalyticsManager.class), null, null);
            default:
                ComponentActivity componentActivity = this.activity;
                ViewModelStore viewModelStore = componentActivity.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras = componentActivity.getDefaultViewModelCreationExtras();
                org.koin.core.scope.Scope scope = org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(componentActivity);
                // The view model goes through the activity's ViewModelStore and default creation
                // extras, so calls while the activity lives share the store's instance instead of
                // making new ones.
                return org.koin.viewmodel.GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(RewardsViewModel2.class), viewModelStore, null, defaultViewModelCreationExtras, null, scope, null);
        }
    }

    /**
     * The activity must be non-null, since both branches use it.
     */
    public RewardsDependencyProvider(RewardsActivity rewardsActivity, int i) {
        this.kind = i;
        this.activity = rewardsActivity;
    }
}
