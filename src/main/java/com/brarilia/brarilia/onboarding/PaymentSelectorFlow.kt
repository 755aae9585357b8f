/*
 * Picks the next onboarding screen after payment selection. It first asks the view model for the
 * referral sources experiment variant, then checks the push permission state from OneSignal. Only
 * when neither the referral screen nor the permission prompt applies does it hand over to
 * PaymentSelectorNavigation.
 */
package com.brarilia.brarilia.onboarding

import android.content.Intent
import android.os.Build

import androidx.lifecycle.lifecycleScope

import com.brarilia.brarilia.domain.experiments.entity.ReferralSourcesVariantEntity
import com.brarilia.brarilia.extensions.startActivityAndFinish
import com.onesignal.OneSignal

import kotlinx.coroutines.launch

/**
 * Navigation out of the payment selector screen: to the referral sources screen, to the
 * push-notification permission screen, or on to the main navigation screen.
 */
internal class PaymentSelectorFlow(
    private val activity: PaymentSelectorActivity
) {

    suspend fun navigate() {
        val paymentSelectorViewModel = activity.viewModel.value
        when (paymentSelectorViewModel.fetchReferralSourcesVariant()) {
            ReferralSourcesVariantEntity.ShowReferralSources -> {
                activity.startActivityAndFinish(
                    Intent(activity, ReferralSourcesActivity::class.java),
                    false
                )
            }
            else -> {
                // Runtime notification permission exists only from Android 13 (TIRAMISU), so older
                // devices skip the prompt. It is also skipped when permission is already granted
                // or can no longer be requested.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !OneSignal.Notifications.permission && OneSignal.Notifications.canRequestPermission) {
                    activity.startActivityAndFinish(OnboardingPushPermissionActivity.createIntent(activity), false)
                } else {
                    // This runs in the activity's lifecycle scope, so navigate returns before this
                    // routing finishes.
                    activity.lifecycleScope.launch {
                        PaymentSelectorNavigation(activity).navigate()
                    }
                }
            }
        }
    }
}
