/*
 * Runs one of several UI actions, chosen by an integer kind, on a target object as a shared
 * no-argument callback. invoke casts the target to the type that kind expects and then runs that
 * action: hiding the soft keyboard, navigating, finishing an activity, dismissing a dialog or
 * reloading history. A target of the wrong type throws ClassCastException, and an unlisted kind
 * throws IllegalStateException.
 */
package com.brarilia.brarilia.spendaccount.onboarding.business

import com.brarilia.brarilia.R
import com.brarilia.brarilia.extensions.startActivity
import com.brarilia.brarilia.login.SignUpActivity
import com.brarilia.brarilia.truckstop.fragment.BumperDialogFragment
import com.brarilia.brarilia.truckstop.fragment.LessIftaPriceDialogFragment
import com.brarilia.brarilia.truckstop.fragment.OutOfFuelDialogFragment
import com.brarilia.brarilia.navigation.NavigationActions
import com.brarilia.brarilia.weighstations.activity.WeighStationUpdatesHistoryActivity
import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.extensions.closeSoftKeyboard
import com.brarilia.brarilia.spendaccount.onboarding.adapter.BusinessAddressItem
import com.brarilia.brarilia.spendaccount.onboarding.adapter.OwnerAddressItem
import com.brarilia.brarilia.spendaccount.onboarding.owner.MsaOwnerAddressFragment
import com.brarilia.brarilia.spendaccount.onboarding.owner.MsaOwnerInfoFragment
import com.brarilia.brarilia.spendaccount.onboarding.owner.addtionalowners.MsaExtraOwnerAddressFragment
import com.brarilia.brarilia.spendaccount.onboarding.owner.addtionalowners.MsaExtraOwnerInfoFragment
import com.brarilia.brarilia.spendaccount.transactions.MsaTransactionsActivity
import com.brarilia.brarilia.spendaccount.viewModel.BeneficialOwnerLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Shared no-argument callback that runs the action selected by [kind] on [target]. */
class ActionInvoker(val target: Any, val kind: Int) : () -> Any? {
    /**
     * Each handled kind ends in Unit, so Any? is only there to match the () -> Any? function type.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            // The as cast is the only check that target suits the kind, so each caller must pair
            // the two correctly.
            val receiver = target as MsaCardCustomizationFragment
            receiver.closeSoftKeyboard()
            Unit
        }
        1 -> {
            val receiver = target as MsaCardShippingFragment
            // The choice depends on the runtime type of addressAdapter. If it is neither item
            // type, no job starts, but navigation below still runs.
            when (receiver.addressAdapter) {
                is OwnerAddressItem -> {
                    val vm = receiver.viewModel
                    // The job runs on the IO dispatcher inside viewModelScope and is registered
                    // under a string key. launch returns at once, so navigation does not wait for
                    // it.
                    vm.registerJob(
                        "useOwnerAddress",
                        vm.viewModelScope.launch(Dispatchers.IO, block = BeneficialOwnerLambda(vm, null, 4))
                    )
                }
                is BusinessAddressItem -> {
                    val vm = receiver.viewModel
                    vm.registerJob(
                        "useBusinessAddress",
                        vm.viewModelScope.launch(Dispatchers.IO, block = BeneficialOwnerLambda(vm, null, 3))
                    )
                }
                else -> Unit
            }
            // This navigation runs on every path through the branch above, often before the
            // background job finishes.
            androidx.navigation.fragment.NavHostFragment.findNavController(receiver).navigate(R.id.action_shipping_to_summary, null)
            Unit
        }
        2 -> {
            val receiver = target as MsaIntroFragment
            // When the fragment has no host activity, nothing happens and no navigation is
            // attempted.
            if (receiver.activity != null) androidx.navigation.fragment.NavHostFragment.findNavController(receiver).navigate(R.id.action_start_application, null)
            Unit
        }
        3 -> { val receiver = target as MsaOwnerAddressFragment; receiver.closeSoftKeyboard(); Unit }
        4 -> { val receiver = target as MsaOwnerInfoFragment; receiver.closeSoftKeyboard(); Unit }
        5 -> { val receiver = target as MsaExtraOwnerAddressFragment; receiver.closeSoftKeyboard(); Unit }
        6 -> { val receiver = target as MsaExtraOwnerInfoFragment; receiver.closeSoftKeyboard(); Unit }
        7 -> { val receiver = target as MsaTransactionsActivity; receiver.finish(); Unit }
        // This delegates to the target's own invoke rather than acting on a view.
        8 -> { val receiver = target as NavigationActions; receiver.invoke(); Unit }
        9 -> {
            val receiver = target as BumperDialogFragment
            // The dialog is dismissed first. If its context is then null, the sign-up screen is
            // simply not started.
            receiver.dismiss()
            val ctx = receiver.context
            if (ctx != null) ctx.startActivity(SignUpActivity::class.java)
            Unit
        }
        10 -> { val receiver = target as LessIftaPriceDialogFragment; receiver.dismiss(); Unit }
        11 -> { val receiver = target as OutOfFuelDialogFragment; receiver.dismiss(); Unit }
        14 -> { val receiver = target as WeighStationUpdatesHistoryActivity; receiver.loadHistory(); Unit }
        else -> error("ActionInvoker kind $kind is not in the build")
    }
}
