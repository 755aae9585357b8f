/*
 * Runs one of several UI actions chosen by an integer selector, so one class can stand in for many
 * small no-argument callbacks. A caller builds it with the selector and two untyped values, and
 * invoke casts those values to the types the chosen case expects. A mismatched pair therefore
 * fails with a ClassCastException only when invoked. Form cases read their inputs on the calling
 * thread, start a save job on Dispatchers.IO through the view model's launchJob, and then navigate
 * at once. List and toggle cases wrap the argument and hand it to a callback, and the remaining
 * cases start screens, finish an activity or compute a value.
 */
package com.brarilia.brarilia.spendaccount.onboarding.business

import android.net.Uri
import android.telephony.PhoneNumberUtils
import androidx.compose.material3.c8
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.work.impl.model.f
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.StartNavigatingRoute
import com.brarilia.brarilia.databinding.MsaOwnerAddressBinding
import com.brarilia.brarilia.databinding.OwnerFormBinding
import com.brarilia.brarilia.databinding.MsaOwnerInfoBinding
import com.brarilia.brarilia.route.model.RouteStopModel
import com.brarilia.brarilia.spendaccount.onboarding.adapter.AddressEntry
import com.brarilia.brarilia.spendaccount.onboarding.adapter.ItemWrapper
import com.brarilia.brarilia.spendaccount.onboarding.owner.MsaOwnerAddressFragment
import com.brarilia.brarilia.spendaccount.onboarding.owner.MsaOwnerInfoFragment
import com.brarilia.brarilia.spendaccount.onboarding.owner.MsaOwnerIdentityFragment2
import com.brarilia.brarilia.spendaccount.onboarding.owner.addtionalowners.MsaExtraOwnerAddressFragment
import com.brarilia.brarilia.spendaccount.onboarding.owner.addtionalowners.MsaExtraOwnerInfoFragment
import com.brarilia.brarilia.spendaccount.viewModel.SaveOwnerDetailsLambda
import com.brarilia.brarilia.spendaccount.viewModel.UpdateAddressCoroutine
import com.brarilia.brarilia.spendaccount.onboarding.owner.submitOwnerInfo
import com.brarilia.brarilia.truckstop.TruckStopDetailsActivity
import com.brarilia.brarilia.truckstop.TruckStopFullScreenMapActivity
import com.brarilia.brarilia.truckstop.model.TruckStopMinimalUiModel
import com.brarilia.brarilia.turnbyturnnavigation.TurnByTurnNavigationActivity
import com.brarilia.brarilia.turnbyturnnavigation.fragment.TurnByTurnPreviewFragment
import com.brarilia.brarilia.turnbyturnnavigation.model.TurnByTurnUiModel
import com.brarilia.brarilia.web.CustomWebActivity
import com.brarilia.brarilia.extensions.widget.getStringOf
import com.brarilia.brarilia.extensions.widget.isVisible
import com.brarilia.brarilia.di.KoinDefinitionDispatcher
import java.io.IOException
import java.net.URL
import java.util.Locale
import javax.net.ssl.HttpsURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.brarilia.brarilia.databinding.FragmentMsaCardCustomizationBinding
import com.brarilia.brarilia.databinding.FragmentMsaOwnerAddressBinding
import com.brarilia.brarilia.databinding.FragmentMsaOwnerIdentityBinding
import com.brarilia.brarilia.databinding.FragmentMsaOwnerInfoBinding

import android.app.Activity
import com.brarilia.brarilia.spendaccount.onboarding.adapter.StatementItem
import com.brarilia.brarilia.domain.payment.methods.entity.StatementEntity
import android.content.Context
import android.content.Intent
import com.skydoves.balloon.Balloon
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.analytics.OpenAppSettingsEvent
import com.brarilia.brarilia.base.ValueAction
import com.brarilia.brarilia.dashboard.DiscountsDetailsActivity
import com.brarilia.brarilia.rewards.model.MonthlyDiscountProgramModel
import com.brarilia.brarilia.truckstop.adapter.action.AmenityCollapse
import com.brarilia.brarilia.truckstop.adapter.action.AmenityExpand
import com.brarilia.brarilia.truckstop.adapter.model.ToggleModel
import com.brarilia.brarilia.truckstop.model.ProductUiModel
import com.brarilia.brarilia.turnbyturnnavigation.view.ExpandableDragView
import com.brarilia.brarilia.extensions.openAppSettings

/**
 * A shared no-argument action whose behaviour is picked by [selector]; [target] and [argument]
 * carry the two values the chosen action works on.
 */
class ActionDispatcher : () -> Any? {
    @JvmField
    val selector: Int

    /**
     * The first value the case works on, with its real type set by selector: a fragment for 0 to
     * 5, a nullable callback for 6, 7 and 12, and a context, balloon, toggle, view or analytics
     * manager elsewhere.
     */
    @JvmField
    val target: Any?

    @JvmField
    val argument: Any?

    constructor(selector: Int, target: Any?, argument: Any?) {
        this.selector = selector
        this.target = target
        this.argument = argument
    }

    /**
     * Every case ends at the final return Unit except 6 and 15, which return early, so 6 can yield
     * null when its callback is null and 15 yields whatever o.p returns.
     */
    override fun invoke(): Any? {
        when (this.selector) {
            0 -> {
                // Card step: both names are read from their fields before the job starts, so the
                // coroutine works on captured strings rather than on the views.
                val fragment = this.target as MsaCardCustomizationFragment
                val binding = this.argument as FragmentMsaCardCustomizationBinding
                if (!f.v(fragment.binding.inputFullName, R.string.error_msg_valid_legal_name)) {
                    val formBinding = fragment.binding
                    val viewModel = fragment.viewModel
                    val fullName = f.u(formBinding.inputFullName, true)
                    val legalBusinessName = f.u(formBinding.inputLegalBusinessName, true)
                    // The job starts right away on IO and navigation below does not wait for it,
                    // so saving and the screen change overlap.
                    viewModel.launchJob(
                        "collectCardInfo",
                        viewModel.viewModelScope.launch(Dispatchers.IO) {
                            // The card's two printed lines, then the application is saved.
                            viewModel.application.card.cardLine1 = fullName
                            viewModel.application.card.cardLine2 = legalBusinessName
                            viewModel.launchPostApplication()
                        }
                    )
                    androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(R.id.action_card_to_business, null)
                } else {
                    // Reached only when the f.v check on the full-name field returns true; the
                    // binding taken from argument is used here and nowhere else in this case.
                    androidx.media3.common.audio.c.S(binding, R.string.title_form_errors)
                }
            }
            1 -> {
                val fragment = this.target as MsaOwnerAddressFragment
                val binding = this.argument as FragmentMsaOwnerAddressBinding
                val section = fragment.binding.section
                // The four checks run in order and || stops at the first that returns true; for
                // example, when the address-line check returns true, the city, state and zip
                // checks are not called in this pass.
                if (f.v(section.inputAddressLine1, R.string.error_msg_valid_address) || f.v(section.inputCity, R.string.error_msg_valid_city) || f.W(section.inputState, R.string.error_msg_valid_state, fragment.selectedRegionCode) || f.V(section.inputZipcode, R.string.error_msg_valid_postal_code)) {
                    androidx.media3.common.audio.c.S(binding, R.string.title_form_errors)
                } else {
                    val form = fragment.binding.section
                    val viewModel = fragment.viewModel
                    val addressLine1 = f.u(form.inputAddressLine1, true)
                    val addressLine2 = f.u(form.inputAddressLine2, true)
                    val city = f.u(form.inputCity, true)
                    // The state comes from the fragment's selectedRegionCode rather than from a
                    // text read, the same value the f.W check received.
                    val regionCode = fragment.selectedRegionCode
                    val zipcode = f.u(form.inputZipcode, true)
                    // The final argument 2 differs from the 1 passed by the extra-owner address
                    // case; otherwise the two calls have the same shape.
                    viewModel.launchJob(
                        "collectOwnerAddress",
                        viewModel.viewModelScope.launch(Dispatchers.IO, block = UpdateAddressCoroutine(viewModel, addressLine1, addressLine2, city, regionCode, zipcode, 2))
                    )
                    // Fires immediately after launch, while the address save may still be running.
                    androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(R.id.action_owner_info_to_identity, null)
                }
            }
            2 -> {
                val fragment = this.target as MsaOwnerInfoFragment
                val binding = this.argument as FragmentMsaOwnerInfoBinding
                // No validation happens here; submitOwnerInfo gets the binding and runs in the
                // fragment's lifecycleScope, so it is cancelled if the fragment's lifecycle is
                // destroyed first.
                fragment.lifecycleScope.launch { fragment.submitOwnerInfo(binding) }
            }
            3 -> {
                val fragment = this.target as MsaOwnerIdentityFragment2
                val binding = this.argument as FragmentMsaOwnerIdentityBinding
                // Both conditions must hold: the f.v check on the date field must return false and
                // dateOfBirth must already be set; if either fails, the form-error title is shown
                // and the SSN fields are not touched.
                if (!f.v(fragment.binding.inputDateOfBirth, R.string.error_msg_valid_dob) && fragment.dateOfBirth != null) {
                    val formBinding = fragment.binding
                    val ssnInput = formBinding.inputSsn
                    // Which SSN field is required depends on visibility alone: the full field when
                    // inputSsn is visible, otherwise the last-four field.
                    if (ssnInput.isVisible()) {
                        val errorRes = R.string.error_msg_valid_ssn9
                        val ssn = f.u(ssnInput, true)
                        // Null or any length other than exactly 11 is rejected; for example, a
                        // 9-character entry fails, while an 11-character one goes on to f.m and
                        // submitIdentity.
                        if (ssn == null || ssn.length != 11) {
                            f.N(ssnInput, ssnInput.getStringOf(errorRes))
                            androidx.media3.common.audio.c.S(binding, R.string.title_form_errors)
                        } else {
                            f.m(ssnInput)
                            fragment.submitIdentity()
                        }
                    } else {
                        val ssnLastFourInput = formBinding.inputSsn4
                        val errorRes = R.string.error_msg_valid_ssn
                        val ssnLastFour = f.u(ssnLastFourInput, true)
                        // Here exactly 4 characters are needed; for example, "12" fails and the
                        // resolved error_msg_valid_ssn text is passed to f.N.
                        if (ssnLastFour == null || ssnLastFour.length != 4) {
                            f.N(ssnLastFourInput, ssnLastFourInput.getStringOf(errorRes))
                            androidx.media3.common.audio.c.S(binding, R.string.title_form_errors)
                        } else {
                            f.m(ssnLastFourInput)
                            fragment.submitIdentity()
                        }
                    }
                } else {
                    androidx.media3.common.audio.c.S(binding, R.string.title_form_errors)
                }
            }
            4 -> {
                val addressFragment = this.target as MsaExtraOwnerAddressFragment
                val binding = this.argument as FragmentMsaOwnerAddressBinding
                val section = addressFragment.binding.section
                // Same order and short-circuiting as the first owner's address, but the state
                // check receives this fragment's stateCode.
                if (f.v(section.inputAddressLine1, R.string.error_msg_valid_address) || f.v(section.inputCity, R.string.error_msg_valid_city) || f.W(section.inputState, R.string.error_msg_valid_state, addressFragment.stateCode) || f.V(section.inputZipcode, R.string.error_msg_valid_postal_code)) {
                    androidx.media3.common.audio.c.S(binding, R.string.title_form_errors)
                } else {
                    val form = addressFragment.binding.section
                    val viewModel = addressFragment.viewModel
                    val addressLine1 = f.u(form.inputAddressLine1, true)
                    val addressLine2 = f.u(form.inputAddressLine2, true)
                    val city = f.u(form.inputCity, true)
                    val stateCode = addressFragment.stateCode
                    val zipcode = f.u(form.inputZipcode, true)
                    viewModel.launchJob(
                        "collectExtraOwnerAddress",
                        viewModel.viewModelScope.launch(Dispatchers.IO, block = UpdateAddressCoroutine(viewModel, addressLine1, addressLine2, city, stateCode, zipcode, 1))
                    )
                    // The route differs from the first owner's address case, and navigation again
                    // does not wait for the save.
                    androidx.navigation.fragment.NavHostFragment.findNavController(addressFragment).navigate(R.id.action_extra_info_to_identity, null)
                }
            }
            5 -> {
                val infoFragment = this.target as MsaExtraOwnerInfoFragment
                val binding = this.argument as FragmentMsaOwnerInfoBinding
                val formBinding = infoFragment.binding
                // Email is checked first, then first name, last name and phone, stopping at the
                // first check that returns true.
                if (f.T(formBinding.inputEmail, R.string.error_msg_invalid_email_address) || f.v(formBinding.inputFirstName, R.string.error_msg_valid_first_name) || f.v(formBinding.inputLastName, R.string.error_msg_valid_last_name) || f.U(formBinding.inputPhone, R.string.error_msg_valid_phone)) {
                    androidx.media3.common.audio.c.S(binding, R.string.title_form_errors)
                } else {
                    val infoBinding = infoFragment.binding
                    val viewModel = infoFragment.viewModel
                    val firstName = f.u(infoBinding.inputFirstName, true)
                    val lastName = f.u(infoBinding.inputLastName, true)
                    // stripSeparators drops formatting characters, so "(555) 123-4567" is saved as
                    // "5551234567".
                    val strippedNumber = PhoneNumberUtils.stripSeparators(f.u(infoBinding.inputPhone, true))
                    val email = f.u(infoBinding.inputEmail, true)
                    // The save runs on IO with the captured names, the stripped phone and the
                    // email, while navigation below proceeds without waiting.
                    viewModel.launchJob(
                        "collectExtraOwnerInfo",
                        viewModel.viewModelScope.launch(Dispatchers.IO) { SaveOwnerDetailsLambda(0, viewModel, firstName, lastName, strippedNumber, email).invokeSuspend(this) }
                    )
                    androidx.navigation.fragment.NavHostFragment.findNavController(infoFragment).navigate(R.id.action_owner_identity_to_address, null)
                }
            }
            6 -> {
                @Suppress("UNCHECKED_CAST")
                val function = this.target as ((Any?) -> Unit)?
                val entry = this.argument as AddressEntry
                // A null callback makes this case return null; otherwise the callback's Unit
                // result is returned directly, unlike cases 7 and 12, which fall through to return
                // Unit.
                return function?.invoke(ItemWrapper(entry))
            }
            7 -> {
                @Suppress("UNCHECKED_CAST")
                val function = this.target as ((Any?) -> Unit)?
                val entity = this.argument as StatementEntity
                // Wraps the statement entity in StatementItem before passing it on; a null
                // callback is skipped silently.
                function?.invoke(StatementItem(entity))
            }
            8 -> {
                // The truck-stop details screen, showing a monthly discount program's details.
                val context = this.target as Context
                val model = this.argument as MonthlyDiscountProgramModel
                // The model travels with the intent under the key "discounts_data", and the
                // activity is started from the given context.
                val intent = Intent(context, DiscountsDetailsActivity::class.java)
                intent.putExtra("discounts_data", model)
                context.startActivity(intent)
            }
            10 -> {
                val balloon = this.target as Balloon
                // The truck-stop details screen's back action while its tooltip balloon is up.
                val activity = this.argument as Activity
                // While the balloon is showing this case does nothing, so that back action leaves
                // the activity open; finish runs only when no balloon is up.
                if (!balloon.isShowing) {
                    activity.finish()
                }
            }
            12 -> {
                @Suppress("UNCHECKED_CAST")
                val function = this.target as ((Any?) -> Unit)?
                val product = this.argument as ProductUiModel
                // The product reaches the callback inside a ValueAction, just as cases 6 and 7
                // wrap their items before passing them.
                function?.invoke(ValueAction(product))
            }
            13 -> {
                // An enabled value of true sends AmenityExpand and false sends AmenityCollapse; in
                // this case the callback comes from argument, not from target.
                val toggleModel = this.target as ToggleModel
                @Suppress("UNCHECKED_CAST")
                val callback = this.argument as ((Any?) -> Unit)?
                if (toggleModel.enabled) {
                    callback?.invoke(AmenityExpand)
                } else {
                    callback?.invoke(AmenityCollapse)
                }
            }
            15 -> {
                val expandableDragView = this.target as ExpandableDragView
                val context = this.argument as Context
                val displayMetrics = context.resources.displayMetrics
                // The view's initialHeight and the context's display metrics are passed to o.p,
                // and its result is returned from invoke.
                return com.facebook.appevents.o.p(expandableDragView.initialHeight, displayMetrics)
            }
            16 -> {
                val analyticsManager = this.target as AnalyticsManager
                val context = this.argument as Context
                // Tracking runs before the settings screen opens, so the event is recorded even if
                // openAppSettings throws.
                analyticsManager.track(OpenAppSettingsEvent.openAppSettings)
                context.openAppSettings()
            }
            else -> error("ActionDispatcher selector $selector is not in the build")
        }
        // Reached by every case that does not return early, including form cases that only show
        // errors.
        return Unit
    }
}
