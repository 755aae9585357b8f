// Out of the build (listed in out-of-build.txt): the rest of ScreenActionFunction (ScreenActionFunction.kt
// holds the ids whose screens are in the build, the spend account's card manager 27 and 28 among them).
// Each id here moves back into ScreenActionFunction.kt when its screen is in the build.
package com.brarilia.brarilia.fuelcodes

import com.brarilia.brarilia.databinding.FuelSearchBinding
import android.app.Activity
import android.content.Intent
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.extensions.closeSoftKeyboard
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.TapLoadBoardFiltersSavePreferences
import com.brarilia.brarilia.analytics.ViewPermissionToAccessContacts
import com.brarilia.brarilia.databinding.MsaManagerBinding
import com.brarilia.brarilia.extensions.openAddPaymentMethod
import com.brarilia.brarilia.extensions.showMessage
import com.brarilia.brarilia.fuelsearch.fragment.viewsection.FindFuelViewSection
import com.brarilia.brarilia.invite.InviteDriversActivity
import com.brarilia.brarilia.loadboard.LoadBoardFiltersActivity
import com.brarilia.brarilia.loadboard.dialog.BrokerCallDialog
import com.brarilia.brarilia.loadboard.dialog.CallDialog
import com.brarilia.brarilia.loadboard.dialog.MestimateExplainerDialog
import com.brarilia.brarilia.loadboard.fragment.LoadBoardOnboardingFragment
import com.brarilia.brarilia.login.SignInActivity
import com.brarilia.brarilia.login.SignInMode
import com.brarilia.brarilia.maps.BaseMapFragment
import com.brarilia.brarilia.onboarding.OnBoardingActivity
import com.brarilia.brarilia.onboarding.pages.fragment.TruckStopsPreviewFragment
import com.brarilia.brarilia.parking.ParkingInfoActivity
import com.brarilia.brarilia.payment.fragment.AddPaymentMethodFragment
import com.brarilia.brarilia.payment.viewsection.PaymentViewSection
import com.brarilia.brarilia.settings.event.SettingsDefaultEvent
import com.brarilia.brarilia.settings.event.SettingsEventBus
import com.brarilia.brarilia.settings.viewmodel.SettingsViewModel
import com.brarilia.brarilia.spendaccount.accountmanager.MsaManagerActivity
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
         * Fuel search section view
         */
        1 -> {
            val binding = this.target as FuelSearchBinding
            binding.sectionDirections.setGone()
            Unit
        }

        /**
         * Fuelcodes / Transaction details screen
         */
        0 -> {
            val activity = this.target as TransactionDetailsActivity
            val url = activity.getString(R.string.faq_charges_url)
            activity.startActivity(CustomWebActivity.createIntent(activity, url, false))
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
         * Msa business address fragment
         */
        else -> {
            val fragment = this.target as MsaBusinessAddressFragment
            fragment.closeSoftKeyboard()
            Unit
        }
    }
}
