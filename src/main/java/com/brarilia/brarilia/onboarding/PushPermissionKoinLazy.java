/*
 * Resolves the analytics manager or the view model for OnboardingPushPermissionActivity from the
 * activity's Koin scope, chosen by the id fixed at construction.
 */
package com.brarilia.brarilia.onboarding;

import com.brarilia.brarilia.analytics.AnalyticsManager;
import com.brarilia.brarilia.onboarding.viewmodel.WhatBringsYouHereViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

/**
 * Koin lookups for {@link OnboardingPushPermissionActivity}: id 0 resolves
 * the analytics manager, any other id the view model.
 */
public final class PushPermissionKoinLazy implements Function0 {
  public final int id;
  public final OnboardingPushPermissionActivity activity;

  public PushPermissionKoinLazy(OnboardingPushPermissionActivity activity, int id) {
    this.id = id;
    this.activity = activity;
  }

  @Override
  public final Object invoke() {
    switch (id) {
      case 0:
        return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(activity)
            .get(Reflection.getOrCreateKotlinClass(AnalyticsManager.class), null, null);
      default:
        // This view model comes from a plain scope get, not resolveViewModel, so this call does
        // not store it in the activity's ViewModelStore.
        return org.koin.android.ext.android.AndroidKoinScopeExtKt.getKoinScope(activity)
            .get(Reflection.getOrCreateKotlinClass(WhatBringsYouHereViewModel.class), null,
            null);
    }
  }
}
