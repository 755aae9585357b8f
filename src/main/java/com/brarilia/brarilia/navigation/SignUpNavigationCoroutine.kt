/*
 * Decides whether the activity should hand over to a sign-up screen. If the given intent has no
 * true show_sign_up extra, the tracker's pending span is ended and cleared. Otherwise the
 * experiment_variant extra picks the onboarding variant, and the activity is replaced by either
 * the onboarding screen or the partial sign-up screen. The flag comes from the constructor's
 * intent, but the variant comes from the activity's current intent.
 */
package com.brarilia.brarilia.navigation

import android.content.Intent
import com.brarilia.brarilia.analytics.embrace.EmbraceTracker
import com.brarilia.brarilia.domain.experiments.ExperimentSettings
import com.brarilia.brarilia.domain.experiments.entity.OnBoardingVariantEntity
import com.brarilia.brarilia.domain.experiments.entity.SignupVariantEntity
import com.brarilia.brarilia.extensions.startActivityAndFinish
import com.brarilia.brarilia.login.PartialSignUpActivity
import com.brarilia.brarilia.onboarding.OnboardingSignUpActivity
import io.embrace.android.embracesdk.internal.otel.spans.l

class SignUpNavigationCoroutine(
    private val activity: MainNavigationActivity,
    private val intent: Intent?
) {
    suspend operator fun invoke() {
        val extras = intent?.extras
        // Bundle.getBoolean returns false for a missing key, so an absent extra is treated the
        // same as no sign-up.
        if (intent == null || extras == null || !extras.getBoolean("show_sign_up")) {
            // No sign-up to show: close the pending span and forget it
            val span = EmbraceTracker.currentSpan
            if (span != null) {
                (span as l).A(null, null)
            }
            // The field is reset even when no span was pending, so a later check starts empty.
            EmbraceTracker.currentSpan = null
        } else {
            val stringExtra = activity.getIntent().getExtras()?.getString("experiment_variant")
            // A missing or blank value gives the default variant, and so does any value other than
            // the two known keys; for example, an unrecognised string also falls back to the
            // default.
            val variantKey = if (stringExtra != null && !stringExtra.isBlank()) {
                if (stringExtra != OnBoardingVariantEntity.ProgressiveSignUp.key) {
                    if (stringExtra != OnBoardingVariantEntity.PaymentWithSelector.key) {
                        ExperimentSettings.DEFAULT_ON_BOARDING_VARIANT
                    } else {
                        OnBoardingVariantEntity.PaymentWithSelector
                    }
                } else {
                    OnBoardingVariantEntity.ProgressiveSignUp
                }
            } else {
                ExperimentSettings.DEFAULT_ON_BOARDING_VARIANT
            }
            // Every variant except ProgressiveSignUp, including the default, opens onboarding with
            // show-initial-mode set to true.
            if (variantKey !is OnBoardingVariantEntity.ProgressiveSignUp) {
                val intent = Intent(activity, OnboardingSignUpActivity::class.java)
                intent.putExtra("show-initial-mode", true)
                activity.startActivityAndFinish(intent, false)
            } else {
                val mainViewModel = activity.newViewModel
                // Under progressive sign-up, the view model's signup variant decides the screen:
                // SinglePageForm opens onboarding with show-initial-mode false, and any other
                // value opens PartialSignUpActivity with no extras.
                val signupVariant = mainViewModel.getSignupVariant()
                val entity = SignupVariantEntity.SinglePageForm
                val intent = if (signupVariant == entity) {
                    val intent = Intent(activity, OnboardingSignUpActivity::class.java)
                    intent.putExtra("show-initial-mode", false)
                    intent
                } else {
                    Intent(activity, PartialSignUpActivity::class.java)
                }
                activity.startActivityAndFinish(intent, false)
            }
        }
    }
}
