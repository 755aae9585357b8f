package com.brarilia.brarilia.onboarding

import android.content.Context
import android.content.Intent

/**
 * Builds the intent that opens [OnboardingPushPermissionActivity].
 */
object PushPermissionIntents {
  /**
   * Lets Java callers use PushPermissionIntents.createIntent without going through INSTANCE.
   */
  @JvmStatic
  fun createIntent(context: Context): Intent = Intent(context, OnboardingPushPermissionActivity::class.java)
}
