package com.brarilia.brarilia.onboarding;

import android.os.Build;

import androidx.lifecycle.i1;

import com.brarilia.brarilia.analytics.AnalyticsManager;
import com.brarilia.brarilia.analytics.DenyExplainerForNotificationPermissions;
import com.brarilia.brarilia.checkout.viewmodel.CheckoutSuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.g0;

/**
 * Callbacks of {@link OnboardingPushPermissionActivity}: id 0 requests the
 * notification permission on API 33 and above, any other id logs the denial,
 * finishes the screen and continues the flow.
 */
public final class PushPermissionLambda implements Function0 {
  public final int id;
  public final OnboardingPushPermissionActivity activity;

  /**
   * Any id other than 0 takes the deny path, so unknown ids finish the screen.
   */
  public PushPermissionLambda(OnboardingPushPermissionActivity activity, int id) {
    this.id = id;
    this.activity = activity;
  }

  @Override
  public final Object invoke() {
    int id = this.id;
    OnboardingPushPermissionActivity activity = this.activity;
    switch (id) {
      case 0:
        {
          OnboardingPushPermissionActivityCompanion companion = OnboardingPushPermissionActivity.Companion;
          // Notification permission is only requested at runtime from API 33, so on older devices
          // this branch does nothing.
          if (Build.VERSION.SDK_INT >= 33) {
            kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
            g0.q(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), null, null,
                new CheckoutSuspendLambda(activity, null, 11), 3);
          }
          return Unit.INSTANCE;
        }
      default:
        {
          // The denial is logged first, then the screen finishes, then the dismiss coroutine
          // continues the flow.
          OnboardingPushPermissionActivityCompanion companion = OnboardingPushPermissionActivity.Companion;
          ((AnalyticsManager) activity.analyticsManagerDelegate.getValue())
              .logEvent(DenyExplainerForNotificationPermissions.INSTANCE);
          // This runs before the dismiss coroutine is launched, so that coroutine starts while the
          // activity is finishing.
          activity.finish();
          g0.q(i1.g(activity), null, null, new PushPermissionDismissLambda(activity, null), 3);
          return Unit.INSTANCE;
        }
    }
  }
}
