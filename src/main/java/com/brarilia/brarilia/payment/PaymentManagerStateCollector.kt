/*
 * Applies one payment-manager ActionState to the activity's views. It covers the loading
 * indicator, the personal, account and fleet payment lists, the issued-card layout, overall
 * visibility and an error dialog. Each list goes through a section object held by the activity. An
 * empty account or fleet list hides that section's views and clears its adapter directly, while a
 * non-empty one goes to setPaymentMethods. Several branches call activity.updateScreen() after
 * changing views, and collect() runs one branch per state.
 */
package com.brarilia.brarilia.payment

import com.brarilia.brarilia.R
import com.brarilia.brarilia.base.dialog.FailureDialogFragment
import com.brarilia.brarilia.extensions.widget.fadeOutAndGone
import com.brarilia.brarilia.extensions.widget.setAllGone
import com.brarilia.brarilia.extensions.widget.setAllVisible
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.extensions.widget.showWithFade
import com.brarilia.brarilia.payment.model.PaymentMethodUiModel
import com.brarilia.brarilia.payment.viewmodel.state.ActionState
import com.brarilia.brarilia.payment.viewmodel.state.CardIssuedState
import com.brarilia.brarilia.payment.viewmodel.state.ErrorState2
import com.brarilia.brarilia.payment.viewmodel.state.FleetHiddenState
import com.brarilia.brarilia.payment.viewmodel.state.FleetPaymentsState
import com.brarilia.brarilia.payment.viewmodel.state.LoadedState
import com.brarilia.brarilia.payment.viewmodel.state.LoadingState
import com.brarilia.brarilia.payment.viewmodel.state.PersonalAndAccountPaymentsState
import com.brarilia.brarilia.payment.viewmodel.state.VisibilityState

class PaymentManagerStateCollector(
    private val state: ActionState,
    private val activity: PaymentManagerActivity
) {

    suspend fun collect() {
        when (state) {
            is LoadingState ->
                activity.showLoading()

            is LoadedState ->
                activity.hideLoading()

            is PersonalAndAccountPaymentsState -> {
                // Both payment-list states first show the panel, hide the FAQ section and card
                // info text, and show the personal divider. This reverses what CardIssuedState
                // shows and hides.
                with(activity.binding.paymentManager) {
                    root.setVisible()

                    setAllGone(companyDriverFaqSection, textBrariliaCardInfo)
                    personalDivider.setVisible()
                }

                if (state.accountPayments.isEmpty()) {
                    // No accounts: hide the accounts block and empty its list
                    val section = activity.accountPaymentsViewSection
                    with(section.activity.binding.paymentManager) {
                        listAccounts.setGone()
                        titleAccounts.setGone()
                        sectionDivider.setGone()
                    }
                    val adapter = section.adapter()
                    // Clearing items and calling notifyDataSetChanged empties the list without
                    // going through setPaymentMethods.
                    adapter.items.clear()
                    adapter.notifyDataSetChanged()
                } else {
                    // filterIsInstance drops every element that is not a PaymentMethodUiModel, so
                    // mixed input can show fewer rows than the state holds.
                    activity.accountPaymentsViewSection.setPaymentMethods(state.accountPayments.filterIsInstance<PaymentMethodUiModel>())
                }
                // The personal list is always set, even when empty, unlike the accounts list
                // above.
                activity.personalPaymentsViewSection.setPaymentMethods(state.personalPayments.filterIsInstance<PaymentMethodUiModel>())

                // isLoaded feeds the same setVisibility call that VisibilityState uses with its
                // enabled flag.
                activity.setVisibility(state.isLoaded)

                activity.updateScreen()
            }

            is FleetPaymentsState -> {
                // hasMore is held as verified. When the fleet list is empty, loading is hidden
                // only if hasMore is false. Example: an empty list with hasMore true leaves the
                // loading indicator as it was.
                val verified = state.hasMore

                with(activity.binding.paymentManager) {
                    root.setVisible()

                    setAllGone(companyDriverFaqSection, textBrariliaCardInfo)
                    personalDivider.setVisible()
                }

                if (state.fleetPayments.isEmpty()) {
                    // No fleet payments: hide the fleet block and empty its list
                    val section = activity.fleetPaymentsViewSection
                    with(section.activity.binding.paymentManager) {
                        listFleet.setGone()
                        fleetTitle.setGone()
                        fleetTitleDivider.setGone()
                    }
                    val adapter = section.adapter()
                    adapter.items.clear()
                    adapter.notifyDataSetChanged()

                    if (!verified) {
                        activity.hideLoading()
                    }
                } else {
                    // updateScreen runs only when there are fleet payments; the empty case does
                    // not call it.
                    activity.fleetPaymentsViewSection.setPaymentMethods(state.fleetPayments.filterIsInstance<PaymentMethodUiModel>())
                    activity.updateScreen()
                }

                // The sign-up settings panel fades out in both cases. FleetHiddenState is the
                // branch that fades it back in.
                activity.binding.paymentManager.signUpSettings.root.fadeOutAndGone()
            }

            is FleetHiddenState -> with(activity.binding.paymentManager) {
                // Shows the fleet views that an empty FleetPaymentsState hides, without touching
                // the adapter's items.
                listFleet.setVisible()
                fleetTitle.setVisible()
                fleetTitleDivider.setVisible()
                signUpSettings.root.showWithFade()
            }

            is CardIssuedState -> {
                with(activity.binding.paymentManager) {
                    setAllVisible(companyDriverFaqSection, textBrariliaCardInfo, fleetTitle)
                    // The card layout hides both lists, the add button and the personal divider,
                    // while the fleet title stays visible.
                    setAllGone(listFleet, listPersonal, buttonAddPaymentMethod, personalDivider)
                }
                activity.updateScreen()
            }

            is VisibilityState -> {
                activity.setVisibility(state.enabled)
                activity.updateScreen()
            }

            is ErrorState2 -> {
                activity.updateScreen()

                val error = state.message

                // The title is picked by a case-sensitive substring test. "please verify" gets the
                // unauthorized title, while "Please verify" with a capital P gets the generic one.
                val title = if (error.contains("please verify")) {
                    R.string.title_unauthorized
                } else {
                    R.string.title_oops
                }

                // Every error shows a new dialog instance under the same fixed tag.
                FailureDialogFragment
                    .newInstance(title, error)
                    .show(activity.supportFragmentManager, "DefaultFailureDialog")
            }
        }
    }

}
