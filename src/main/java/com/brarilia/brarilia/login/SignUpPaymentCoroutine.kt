package com.brarilia.brarilia.login

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.domain.experiments.entity.PaymentMethodSelectionStateEntity
import com.brarilia.brarilia.domain.session.usecase.WhatBringsYouHere
import com.brarilia.brarilia.extensions.startActivityAndFinish
import com.brarilia.brarilia.onboarding.OnboardingPushPermissionActivity
import com.brarilia.brarilia.onboarding.PaymentSelectorActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch

/**
 * Launch next onBoarding screen after successful sign up
 */
suspend fun signUpPayment(activity: SignUpActivity) {
    // Launch next screen based upon user's selected navigation
    when (activity.viewModel.fetchWhatBringsYouHereParams()) {

        /** TruckSafe users skip the payment selection step */
        WhatBringsYouHere.TruckSafeNavigation -> {

            // The step after the payment selection opens in the activity's scope alongside the
            // job below.
            activity.lifecycleScope.launch {
                activity.startActivityAndFinish(Intent(activity, OnboardingPushPermissionActivity::class.java), false)
            }

            // Mark the payment selection step as skipped
            val viewModel = activity.viewModel
            // SKIPPED is the value stored for the payment selection step.
            val state = PaymentMethodSelectionStateEntity.SKIPPED
            // The job is registered under the key "updatePaymentSelection" and runs on the IO
            // dispatcher. It is launched from the view model's scope but detached from its job, so
            // it is not cancelled when the view model is cleared with the finishing activity.
            viewModel.registerJob(
                "updatePaymentSelection",
                viewModel.viewModelScope.launch(Dispatchers.IO + NonCancellable) {
                    viewModel.dependencies.updatePaymentSelectionStateUseCase.getResult(state)
                }
            )

        }

        else -> {
            // Launch payment setup step
            activity.startActivityAndFinish(
                Intent(activity, PaymentSelectorActivity::class.java),
                false
            )
        }

    }
}

