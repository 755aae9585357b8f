/*
 * Supplies the referral screen's dependencies from the activity's Koin scope, resolving again on
 * each invoke call, with kind choosing the branch.
 */
package com.brarilia.brarilia.referral;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.brarilia.brarilia.analytics.AnalyticsManager;
import com.brarilia.brarilia.referral.viewmodel.ReferralViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

public final class ReferralDependencyProvider implements Function0 {

    /* Selects which dependency is resolved: 0 analytics, otherwise the view model. */
    public final int kind;

    public final ReferralActivity activity;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The class is looked up with no qualifier and no parameters, so the scope must
                // hold one unqualified AnalyticsManager definition or get throws.
                return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.activity).get(Reflection.getOrCreateKotlinClass(AnalyticsManager.class), null, null);
            default:
                ComponentActivity componentActivity = this.activity;
                ViewModelStore viewModelStore = componentActivity.getViewModelStore();
                CreationExtras defaultViewModelCreationExtras = componentActivity.getDefaultViewModelCreationExtras();
                org.koin.core.scope.Scope scope = org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(componentActivity);
                // The view model goes through the activity's ViewModelStore and default creation
                // extras, so calls made while the activity lives share the store's instance
                // instead of making new ones.
                return org.koin.viewmodel.GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(ReferralViewModel.class), viewModelStore, null, defaultViewModelCreationExtras, null, scope, null);
        }
    }

    /**
     * Arguments come as activity then kind, the reverse of the field order.
     */
    public ReferralDependencyProvider(ReferralActivity referralActivity, int i) {
        this.kind = i;
        this.activity = referralActivity;
    }
}
