/*
 * Chooses the step that follows partial sign-up: ReferralSourcesActivity, the push-permission
 * screen, or activity.startStageLoad. fetchReferralSources suspends, so a coroutine is needed, and
 * the OneSignal values are read only when referral sources are not shown.
 */
package com.brarilia.brarilia.login

import android.content.Intent
import android.os.Build
import com.brarilia.brarilia.domain.experiments.entity.ReferralSourcesVariantEntity
import com.brarilia.brarilia.extensions.startActivityAndFinish
import com.brarilia.brarilia.onboarding.PushPermissionIntents
import com.brarilia.brarilia.onboarding.ReferralSourcesActivity
import com.onesignal.OneSignal

/**
 * Continue with the referral sources screen, the push notification permission prompt
 * or the stage load
 */
suspend fun handlePushPermission(activity: PartialSignUpActivity) {

    // Referral sources take precedence over the push permission prompt
    when (activity.viewModel.fetchReferralSources()) {

        ReferralSourcesVariantEntity.ShowReferralSources -> {
            activity.startActivityAndFinish(
                Intent(activity, ReferralSourcesActivity::class.java),
                removeTask = false
            )
        }

        else -> {
            // The prompt needs all three checks to pass: Android 13 (TIRAMISU) or later,
            // permission not yet granted, and OneSignal still able to ask; on API 32, for example,
            // the stage load starts at once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                !OneSignal.Notifications.permission &&
                OneSignal.Notifications.canRequestPermission
            ) {
                activity.startActivityAndFinish(
                    PushPermissionIntents.createIntent(activity),
                    removeTask = false
                )
            } else {
                activity.startStageLoad()
            }
        }

    }

}
