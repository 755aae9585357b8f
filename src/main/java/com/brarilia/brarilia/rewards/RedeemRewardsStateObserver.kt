/*
 * Turns dashboard state events from the rewards view model into changes on RedeemRewardsActivity's
 * views. As a suspending function object, an instance can be handed to a flow collector. The mode
 * fixed at construction decides which group of states it reacts to. Any state it does not
 * recognise only reapplies the root insets. A RedeemedState opens the success dialog, with the
 * activity as the dialog's listener.
 */
package com.brarilia.brarilia.rewards

import android.os.Bundle
import com.brarilia.brarilia.dashboard.viewmodel.state.DashboardStateBase
import com.brarilia.brarilia.dashboard.viewmodel.state.DashboardUiStateLoading
import com.brarilia.brarilia.dashboard.viewmodel.state.RedeemedState
import com.brarilia.brarilia.dashboard.viewmodel.state.RedemptionOptionsLoadedState
import com.brarilia.brarilia.dashboard.viewmodel.state.SuccessState
import com.brarilia.brarilia.extensions.formatWithCommas
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.rewards.adapter.RedemptionOptionsAdapter

// Mode 0 handles the points balance and redemption states; any other mode handles the options list.
internal class RedeemRewardsStateObserver(private val activity: RedeemRewardsActivity, private val mode: Int) : suspend (DashboardStateBase) -> Unit {

    override suspend fun invoke(event: DashboardStateBase) {

        if (mode == 0) {
            when (event) {
                DashboardUiStateLoading -> activity.binding.sectionLoading.root.setVisible()
                is SuccessState -> {
                    // Insets are applied only once loading has finished. A SuccessState that is
                    // still loading updates the balance text without touching the insets.
                    if (!event.isStillLoading) activity.applyRootInsets()

                    val pointBalance = event.dollarPointUiModel

                    activity.binding.textPoints.text =
                        pointBalance.entity.pointsBalance.formatWithCommas()
                }

                is RedeemedState -> {
                    val redeemedOption = event.redeemedOption

                    // Only the option's currency string is passed on; the success dialog never
                    // sees the points that were spent.
                    val successDialog = RedeemRewardsSuccessDialog()
                    val args = Bundle()
                    args.putString(RedeemRewardsSuccessDialog.param_dollars, redeemedOption.currency)
                    successDialog.arguments = args
                    // Because the activity is assigned here, it must implement RedeemRewardsHost.
                    successDialog.listener = activity
                    // TAG is the name the dialog is registered under in the activity's fragment
                    // manager.
                    successDialog.show(
                        activity.supportFragmentManager,
                        RedeemRewardsSuccessDialog.TAG
                    )
                }
                else -> {
                    activity.applyRootInsets()
                }
            }
        } else {
            when (event) {
                DashboardUiStateLoading -> {
                    activity.binding.sectionLoading.root.setVisible()
                }

                is RedemptionOptionsLoadedState -> {
                    val options = event.options
                    val balance = event.availablePoints

                    activity.applyRootInsets()

                    activity.binding.apply {
                        // A null or empty list hides the list view entirely, instead of showing an
                        // empty adapter.
                        if (options.isNullOrEmpty()) {
                            listOptions.setGone()
                        } else {
                            listOptions.setVisible()
                            (listOptions.adapter as RedemptionOptionsAdapter).apply {
                                // The balance is set before the list is submitted, so the new
                                // options are handed to an adapter that already has the current
                                // balance.
                                availablePoints = balance
                                submitList(options)
                            }
                        }
                    }
                }

                else -> {
                    activity.applyRootInsets()
                }
            }
        }

    }

}
