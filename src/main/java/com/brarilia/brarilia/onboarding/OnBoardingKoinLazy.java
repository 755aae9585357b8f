/*
 * Supplies OnBoardingActivity's lazily built dependencies as a Function0 whose invoke picks a
 * lookup by the id fixed at construction. Both lookups use the activity's Koin scope. The view
 * model lookup also passes the activity's ViewModelStore and default creation extras to Koin's
 * resolveViewModel.
 */
package com.brarilia.brarilia.onboarding;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.brarilia.brarilia.analytics.AnalyticsManager;
import com.brarilia.brarilia.onboarding.viewmodel.OnboardingViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

/**
 * Koin lookups for {@link OnBoardingActivity}: id 0 resolves the analytics
 * manager, any other id the onboarding view model.
 */
public final class OnBoardingKoinLazy implements Function0 {
  public final int id;
  public final OnBoardingActivity activity;

  public OnBoardingKoinLazy(OnBoardingActivity activity, int id) {
    this.id = id;
    this.activity = activity;
  }

  @Override
  public final Object invoke() {
    // Only 0 is matched, so every other value, negative ones included, falls to the view model
    // branch.
    switch (id) {
      case 0:
        return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(this.activity)
            .get(Reflection.getOrCreateKotlinClass(AnalyticsManager.class), null, null);
      default:
        {
          ComponentActivity activity = this.activity;
          ViewModelStore viewModelStore = activity.getViewModelStore();
          CreationExtras defaultViewModelCreationExtras = activity.getDefaultViewModelCreationExtras();
          Scope scope = org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(activity);
          // Because the view model is kept in the activity's ViewModelStore, a later resolution
          // for the same activity returns that stored instance.
          return org.koin.viewmodel.GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(OnboardingViewModel.class),
              viewModelStore, null, defaultViewModelCreationExtras, null, scope, null);
        }
    }
  }
}
