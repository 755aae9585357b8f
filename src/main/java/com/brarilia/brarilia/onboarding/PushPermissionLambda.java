/*
 * Holds two callbacks for OnboardingPushPermissionActivity, chosen by id. One asks for the
 * notification permission in a coroutine. The other records a declined explainer, closes the
 * screen and starts PushPermissionDismissLambda on the activity's lifecycle scope.
 */
package com.brarilia.brarilia.onboarding;

import android.os.Build;

import androidx.lifecycle.LifecycleOwnerKt;

import com.brarilia.brarilia.analytics.AnalyticsManager;
import com.brarilia.brarilia.analytics.DenyExplainerForNotificationPermissions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Callbacks of {@link OnboardingPushPermissionActivity}: id 0 requests the
 * notification permission on API 33 and above, any other id logs the denial,
 * finishes the screen and continues the flow.
 */
public final class PushPermissionLambda implements Function0<Unit> {
  public final int id;
  public final OnboardingPushPermissionActivity activity;

  public PushPermissionLambda(OnboardingPushPermissionActivity activity, int id) {
    this.id = id;
    this.activity = activity;
  }

  @Override
  public final Unit invoke() {
    int id = this.id;
    OnboardingPushPermissionActivity activity = this.activity;
    switch (id) {
      case 0:
        {
          // Below API 33 nothing is launched and the callback returns at once, because the runtime
          // notification permission exists only from that level.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The scope is created fresh here on the IO dispatcher and is not tied to the
            // activity's lifecycle, so finishing the activity does not cancel this request.
            BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> activity.requestPushPermission(continuation));
          }
          return Unit.INSTANCE;
        }
      default:
        {
          activity.getAnalyticsManagerDelegate().getValue()
              .logEvent(DenyExplainerForNotificationPermissions.INSTANCE);
          activity.finish();
          // This is launched after finish. The lifecycle scope is cancelled once the activity is
          // destroyed, so the dismiss coroutine runs only until then.
          BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PushPermissionDismissLambda(activity, null));
          return Unit.INSTANCE;
        }
    }
  }
}
