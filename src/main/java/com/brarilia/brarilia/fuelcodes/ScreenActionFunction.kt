package com.brarilia.brarilia.fuelcodes

import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.material.textfield.TextInputEditText
import com.brarilia.brarilia.extensions.launchActivity
import com.brarilia.brarilia.extensions.widget.showKeyboard
import com.brarilia.brarilia.login.MagicLinkLoginActivity
import com.brarilia.brarilia.onboarding.OnBoardingActivity
import com.brarilia.brarilia.onboarding.OnboardingSignUpActivity
import com.brarilia.brarilia.onboarding.PaymentSelectorActivity
import com.brarilia.brarilia.onboarding.paymentselector.PaymentSelectorSetUpFragment
import com.brarilia.brarilia.onboarding.paymentselector.PaymentSelectorSuccessFragment
import com.brarilia.brarilia.parking.fragment.ExplainerDialogFragment
import com.brarilia.brarilia.pushnotification.NotificationDependencies
import com.brarilia.brarilia.rewards.RedeemRewardsActivity
import com.brarilia.brarilia.route.transformation.AspectRatioCrop
import com.brarilia.brarilia.route.view.RoutePlannerView
import com.brarilia.brarilia.spendaccount.cardmanager.AutoPayFragment
import com.brarilia.brarilia.spendaccount.cardmanager.ManualPayFragment
import kotlinx.coroutines.launch

/**
 * Runs one screen action chosen by actionId. target must be the type that id casts to, or the cast
 * throws ClassCastException. The ids whose screens are not in the build yet (0-8, 10, 11, 13, 16,
 * 18, 19, 24-26 and the last branch, MsaBusinessAddressFragment's) wait in ScreenActionFunction.2.kt;
 * here they return Unit.
 */
class ScreenActionFunction(
    val target: Any,
    val actionId: Int
) : () -> Any {

    /**
     * Most branches return Unit. Id 20 returns a NotificationManagerCompat, 22 a ByteArray and 24
     * a LiveData, so callers that use the result must cast it to match the id.
     */
    override fun invoke(): Any = when (actionId) {


        /**
         * Location search activity
         */
        9 -> {
            val text = this.target as TextInputEditText
            text.showKeyboard(true)
            Unit
        }

        /**
         * On boarding sign up activity
         */
        12 -> {
            val activity = this.target as OnboardingSignUpActivity
            activity.launchActivity(MagicLinkLoginActivity.createIntent(activity, null), false)
            Unit
        }

        /**
         * Payment setup view
         */
        14 -> {
            val listener = (this.target as PaymentSelectorSetUpFragment).listener
            if (listener != null) {
                val activity = listener as OnBoardingActivity
                // completePaymentSetup runs in the activity's lifecycleScope, so it is cancelled
                // when the activity is destroyed.
                activity.lifecycleScope.launch {
                    activity.completePaymentSetup()
                }
            }
            Unit
        }

        /**
         * Payment setup successful
         */
        15 -> {
            // A null navigator does nothing. Otherwise it must be a PaymentSelectorActivity.
            val navigator = (this.target as PaymentSelectorSuccessFragment).navigator
            if (navigator != null) {
                (navigator as PaymentSelectorActivity).finishSelection()
            }
            Unit
        }

        /**
         * Parking explainer dialog
         */
        17 -> {
            val dialog = this.target as ExplainerDialogFragment
            dialog.dismiss()
            Unit
        }

        /**
         * Notification dependencies provider extension
         */
        20 -> {
            val dependencies = this.target as NotificationDependencies
            // Returns the manager instead of Unit, built from the dependencies' context.
            NotificationManagerCompat.from(dependencies.context)
        }

        /**
         * Redeem your rewards screen
         */
        21 -> {
            val activity = this.target as RedeemRewardsActivity
            activity.finish()
            Unit
        }

        /**
         * Image transformation
         */
        22 -> {
            // The cast only checks the target type. The result never depends on the instance:
            // every call returns the UTF-8 bytes of the same fixed string.
            this.target as AspectRatioCrop
            "com.brarilia.brarilia.route.transformation.AdaptiveAspectRatioTransformation"
                .toByteArray(Charsets.UTF_8)
        }

        /**
         * Route planner view
         */
        23 -> {
            val view = this.target as RoutePlannerView
            view.onAddStopClicked?.invoke()
            Unit
        }

        /**
         * Auto pay method view
         */
        27 -> {
            val fragment = this.target as AutoPayFragment
            // dismissAllowingStateLoss does not throw if the state was already saved. Id 28 uses
            // plain dismiss().
            fragment.dismissAllowingStateLoss()
            Unit
        }

        /**
         * Manual pay method view
         */
        28 -> {
            val fragment = this.target as ManualPayFragment
            fragment.dismiss()
            Unit
        }

        // The other ids wait in ScreenActionFunction.2.kt for their screens.
        else -> Unit
    }
}
