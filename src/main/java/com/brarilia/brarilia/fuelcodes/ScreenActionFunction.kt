package com.brarilia.brarilia.fuelcodes

import android.app.Activity
import android.content.Intent
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.extensions.closeSoftKeyboard
import com.facebook.appevents.codeless.i
import com.google.android.material.textfield.TextInputEditText
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.TapLoadBoardFiltersSavePreferences
import com.brarilia.brarilia.analytics.ViewPermissionToAccessContacts
import com.brarilia.brarilia.databinding.FuelSearchBinding
import com.brarilia.brarilia.databinding.MsaManagerBinding
import com.brarilia.brarilia.extensions.launchActivity
import com.brarilia.brarilia.extensions.openAddPaymentMethod
import com.brarilia.brarilia.extensions.showMessage
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.showKeyboard
import com.brarilia.brarilia.fuelsearch.fragment.viewsection.FindFuelViewSection
import com.brarilia.brarilia.invite.InviteDriversActivity
import com.brarilia.brarilia.loadboard.LoadBoardFiltersActivity
import com.brarilia.brarilia.loadboard.dialog.BrokerCallDialog
import com.brarilia.brarilia.loadboard.dialog.CallDialog
import com.brarilia.brarilia.loadboard.dialog.MestimateExplainerDialog
import com.brarilia.brarilia.loadboard.fragment.LoadBoardOnboardingFragment
import com.brarilia.brarilia.login.MagicLinkLoginActivity
import com.brarilia.brarilia.login.SignInActivity
import com.brarilia.brarilia.login.SignInMode
import com.brarilia.brarilia.maps.BaseMapFragment
import com.brarilia.brarilia.onboarding.OnBoardingActivity
import com.brarilia.brarilia.onboarding.OnboardingSignUpActivity
import com.brarilia.brarilia.onboarding.PaymentSelectorActivity
import com.brarilia.brarilia.onboarding.pages.fragment.TruckStopsPreviewFragment
import com.brarilia.brarilia.onboarding.paymentselector.PaymentSelectorSetUpFragment
import com.brarilia.brarilia.onboarding.paymentselector.PaymentSelectorSuccessFragment
import com.brarilia.brarilia.parking.ParkingInfoActivity
import com.brarilia.brarilia.parking.fragment.ExplainerDialogFragment
import com.brarilia.brarilia.payment.fragment.AddPaymentMethodFragment
import com.brarilia.brarilia.payment.viewsection.PaymentViewSection
import com.brarilia.brarilia.pushnotification.NotificationDependencies
import com.brarilia.brarilia.rewards.RedeemRewardsActivity
import com.brarilia.brarilia.route.transformation.AspectRatioCrop
import com.brarilia.brarilia.route.view.RoutePlannerView
import com.brarilia.brarilia.settings.event.SettingsDefaultEvent
import com.brarilia.brarilia.settings.event.SettingsEventBus
import com.brarilia.brarilia.settings.viewmodel.SettingsViewModel
import com.brarilia.brarilia.spendaccount.accountmanager.MsaManagerActivity
import com.brarilia.brarilia.spendaccount.cardmanager.AutoPayFragment
import com.brarilia.brarilia.spendaccount.cardmanager.ManualPayFragment
import com.brarilia.brarilia.spendaccount.onboarding.business.MsaBusinessAddressFragment
import com.brarilia.brarilia.web.CustomWebActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Runs one screen action chosen by actionId. target must be the type that id casts to, or the cast
 * throws ClassCastException. Any id not listed, including negative ones, falls to the last branch
 * and expects MsaBusinessAddressFragment.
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
         * Fuelcodes / Transaction details screen
         */
        0 -> {
            val activity = this.target as TransactionDetailsActivity
            val url = activity.getString(R.string.faq_charges_url)
            activity.startActivity(CustomWebActivity.createIntent(activity, url, false))
            Unit
        }

        /**
         * Fuel search section view
         */
        1 -> {
            val binding = this.target as FuelSearchBinding
            binding.sectionDirections.setGone()
            Unit
        }

        2 -> {
            val viewSection = this.target as FindFuelViewSection
            viewSection.cleanMap()
            Unit
        }

        /**
         * Invite drivers screen
         */
        3 -> {
            val activity = this.target as InviteDriversActivity
            // The analytics event is tracked before the system permission prompt appears, whatever
            // the user then chooses.
            activity.analytics.track(ViewPermissionToAccessContacts)
            val permissions = arrayOf("android.permission.READ_CONTACTS")
            // Request code 10 identifies this request when the result is delivered back to the
            // activity.
            ActivityCompat.requestPermissions(activity, permissions, 10)
            Unit
        }

        /**
         * Load board filters screen
         */
        4 -> {
            val activity = this.target as LoadBoardFiltersActivity
            activity.analytics.track(TapLoadBoardFiltersSavePreferences)
            val intent = Intent()
            // The caller reads the filters under the "load-filters-result" key.
            intent.putExtra("load-filters-result", activity.viewModel.filters)
            // The result is set before finish() so that it is delivered to the caller.
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
            Unit
        }

        /**
         * Load board call dialog
         */
        5 -> {
            val dialog = this.target as CallDialog
            val context = dialog.requireContext()
            val message = dialog.getString(R.string.error_telephony_service)
            // Ids 5 and 6 show the same telephony error on different dialog types.
            showMessage(context, message)
            Unit
        }

        6 -> {
            val dialog = this.target as BrokerCallDialog
            val context = dialog.requireContext()
            val message = dialog.getString(R.string.error_telephony_service)
            showMessage(context, message)
            Unit
        }

        7 -> {
            val dialog = this.target as MestimateExplainerDialog
            dialog.dismiss()
            Unit
        }

        /**
         * Load board onboarding
         */
        8 -> {
            val fragment = this.target as LoadBoardOnboardingFragment
            // activity is null once the fragment is detached, and then nothing is finished.
            fragment.activity?.finish()
            Unit
        }

        /**
         * Location search activity
         */
        9 -> {
            val text = this.target as TextInputEditText
            text.showKeyboard(true)
            Unit
        }

        /**
         * Sign in screen
         */
        10 -> {
            val activity = this.target as SignInActivity
            // Back from reset-password returns to the sign-in mode instead of leaving. Otherwise
            // the screen finishes unless the "show-initial-mode" extra is true. A missing extra or
            // missing intent counts as not true, so the screen finishes. When the extra is true,
            // nothing happens.
            if (activity.mode == SignInMode.SHOWING_RESET_PASSWORD) {
                activity.showMode(SignInMode.SHOWING_SIGN_IN, null)
            } else if (activity.intent?.extras?.getBoolean("show-initial-mode") != true) {
                SettingsEventBus.postEvent(SettingsDefaultEvent)
                activity.finish()
            }
            Unit
        }

        /**
         * Map fragment view
         */
        11 -> {
            val mapFragment = this.target as BaseMapFragment
            // The flag is set before the callback, so the callback already sees gestureStarted as
            // true. A null callback only sets the flag.
            mapFragment.gestureStarted = true
            mapFragment.onGestureStarted?.invoke()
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
         * Truck Stops preview fragment view
         */
        13 -> {
            // A null navigator makes this a no-op. A non-null one must be an OnBoardingActivity,
            // or the cast throws.
            val navigator = (this.target as TruckStopsPreviewFragment).pageNavigator
            if (navigator != null) {
                (navigator as OnBoardingActivity).showNextPage()
            }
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
         * Parking info activity
         */
        16 -> {
            val activity = this.target as ParkingInfoActivity
            val viewModel = activity.viewModel
            // Runs on the IO dispatcher in viewModelScope, so clearing the view model cancels it.
            // The job is handed to addJob under the fixed key "parking-update-login-check".
            viewModel.addJob(
                "parking-update-login-check",
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.updateLoginCheck()
                }
            )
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
         * Add payment method screen
         */
        18 -> {
            val fragment = this.target as AddPaymentMethodFragment
            fragment.onGooglePayClicked()
            Unit
        }

        /**
         * Payment view
         */
        19 -> {
            val viewSection = this.target as PaymentViewSection
            openAddPaymentMethod(viewSection.context)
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
         * Settings screen
         */
        24 -> {
            val settingsViewModel = this.target as SettingsViewModel
            // The liveData block starts on IO once the LiveData has an active observer, and it
            // emits the single result of sendNpsRequest.
            liveData(Dispatchers.IO) {
                emit(settingsViewModel.sendNpsRequest())
            }
        }

        /**
         * Msa manager screen
         */
        25 -> {
            val activity = this.target as MsaManagerActivity
            // The activity finishes only when h() returns false.
            if (!activity.navController.h()) {
                activity.finish()
            }
            Unit
        }

        /**
         * Msa manager screen view
         */
        26 -> {
            val binding = this.target as MsaManagerBinding
            val button = binding.accountNumberButton
            val toggle = binding.visibilityToggle
            // This flips the masking: a masked value is set with false and an unmasked one with
            // true.
            if (button.isMasked) {
                button.setValue(button.value, false)
            } else {
                button.setValue(button.value, true)
            }
            // isMasked is read again after setValue, so the icon follows the state left by the
            // flip.
            if (button.isMasked) {
                toggle.setImageResource(R.drawable.ic_eye)
            } else {
                toggle.setImageResource(R.drawable.ic_eye_visibility_off)
            }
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

        /**
         * Msa business address fragment
         */
        else -> {
            val fragment = this.target as MsaBusinessAddressFragment
            fragment.closeSoftKeyboard()
            Unit
        }
    }
}
