/*
 * Renders the dashboard's observed streams into the fragment's view sections, and each instance
 * handles the one stream chosen by kind. onChanged forwards to invoke, so the same object can be a
 * LiveData Observer or a plain (Any?) -> Unit callback. Each branch checks the incoming value's
 * type, maps it to a view-section state and passes that state to the matching section. Sections
 * are reached with ?., so a value is dropped while its section is null. Kinds 5, 9 and 10 ask the
 * view model to reload instead, and kind 11 ends the pull-to-refresh spinner.
 */
package com.brarilia.brarilia.dashboard.fragment

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.brarilia.brarilia.checkout.event.CheckoutClosedEvent
import com.brarilia.brarilia.checkout.event.CheckoutCompletedEvent
import com.brarilia.brarilia.common.utils.formatInteger
import com.brarilia.brarilia.dashboard.fragment.viewsection.CardVisibleState
import com.brarilia.brarilia.dashboard.fragment.viewsection.EmptyCardState
import com.brarilia.brarilia.dashboard.fragment.viewsection.FleetCardVisibleState
import com.brarilia.brarilia.dashboard.fragment.viewsection.GuestUserState
import com.brarilia.brarilia.dashboard.fragment.viewsection.HiddenBadge
import com.brarilia.brarilia.dashboard.fragment.viewsection.HiddenNotice
import com.brarilia.brarilia.dashboard.fragment.viewsection.HiddenOverlay
import com.brarilia.brarilia.dashboard.fragment.viewsection.HiddenPanel
import com.brarilia.brarilia.dashboard.fragment.viewsection.HiddenSection
import com.brarilia.brarilia.dashboard.fragment.viewsection.HiddenTooltip
import com.brarilia.brarilia.dashboard.fragment.viewsection.PointsEmptyState
import com.brarilia.brarilia.dashboard.fragment.viewsection.RegisteredUser
import com.brarilia.brarilia.dashboard.fragment.viewsection.RewardStagesVisible
import com.brarilia.brarilia.dashboard.fragment.viewsection.SavingsVisibleState
import com.brarilia.brarilia.dashboard.fragment.viewsection.TransactionsVisibleState
import com.brarilia.brarilia.dashboard.fragment.viewsection.UserVisible
import com.brarilia.brarilia.dashboard.fragment.viewsection.VisibleDiscounts
import com.brarilia.brarilia.dashboard.fragment.viewsection.VisibleRewardProgramState
import com.brarilia.brarilia.dashboard.viewmodel.state.DashboardLoadingState
import com.brarilia.brarilia.dashboard.viewmodel.state.DashboardUiStateLoading
import com.brarilia.brarilia.dashboard.viewmodel.state.DollarPointRewardProgramState
import com.brarilia.brarilia.dashboard.viewmodel.state.IdleState
import com.brarilia.brarilia.dashboard.viewmodel.state.MonthlyDiscountState
import com.brarilia.brarilia.dashboard.viewmodel.state.MonthlyDiscountsEmpty
import com.brarilia.brarilia.dashboard.viewmodel.state.MonthlyDiscountsLoading
import com.brarilia.brarilia.dashboard.viewmodel.state.ReferralTrackerState
import com.brarilia.brarilia.dashboard.viewmodel.state.SavingsEmptyState
import com.brarilia.brarilia.dashboard.viewmodel.state.SavingsState
import com.brarilia.brarilia.dashboard.viewmodel.state.SuccessState
import com.brarilia.brarilia.domain.fleet.entity.MemberStatus
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.extensions.widget.setVisibilityFlag
import com.brarilia.brarilia.fleet.viewmodel.state.AvailableFleet
import com.brarilia.brarilia.fleet.viewmodel.state.AvailableTransactions
import com.brarilia.brarilia.fleet.viewmodel.state.ErrorState2
import com.brarilia.brarilia.fleet.viewmodel.state.FailureState
import com.brarilia.brarilia.fleet.viewmodel.state.FleetCardState
import com.brarilia.brarilia.fleet.viewmodel.state.FleetEmptyState2
import com.brarilia.brarilia.fleet.viewmodel.state.FleetLoadedState
import com.brarilia.brarilia.fleet.viewmodel.state.FleetLoadingState2
import com.brarilia.brarilia.fleet.viewmodel.state.MemberListState
import com.brarilia.brarilia.fleet.viewmodel.state.PurchaseLockIdleState
import com.brarilia.brarilia.fleet.viewmodel.state.PurchaseLockState
import com.brarilia.brarilia.login.viewmodel.state.AccountSessionState
import com.brarilia.brarilia.settings.event.RegistrationCompleteEvent
import com.brarilia.brarilia.widget.SnackbarHelper
import io.intercom.android.sdk.Intercom

/**
 * Renders one of the dashboard's observed states into its view sections; [kind] selects which
 * state stream this instance handles.
 */
class DashboardStateObserver(private val fragment: DashboardFragment, private val kind: Int) :
    (Any?) -> Unit, Observer<Any?> {

    /**
     * LiveData delivery and direct calls run the same body, so both render the same way.
     */
    override fun onChanged(value: Any?) = invoke(value)


    override fun invoke(value: Any?) {
        // Kinds 0 to 11 have their own branches, and any other kind falls to the account-session
        // branch at the end.
        when(kind) {
            0 -> {
                // Kind 0 expects a Pair of a fleet state and a discount state. Any other value, or
                // a second element that is not a MonthlyDiscountState, leaves the fleet info title
                // untouched.
                val (card, stateBase) = (value as? Pair<*, *>) ?: return

                if(stateBase !is MonthlyDiscountState) return

                fragment.creditsSection?.run {
                    // The info title is visible only when the first element is AvailableFleet. The
                    // click handler is attached on every update, whatever the visibility.
                    val titleFleetInfo = this.fragment.binding.rewardsCard.titleFleetInfo
                    titleFleetInfo.setVisibilityFlag(card is AvailableFleet)
                    titleFleetInfo.setThrottledClick {
                        // The fleet booster explainer (the merged click handler's case 22).
                        this.fragment.activity?.let { FleetDiscountBoosterDialog().show(it.supportFragmentManager, "FleetDiscountBoosterDialog") }
                    }
                }
            }
            1 -> {
                when (value) {
                    is AvailableFleet -> {
                        val fleet = value.fleet
                        val cardPinEnabled = value.pinCodeVerificationEnabled
                        val card = value.card

                        // The header is hidden when the card reports the purchase-lock app feature
                        // as false or when shouldShowHeader is false. A null feature flag does not
                        // hide it. Otherwise it needs a card or enabled PIN verification. Example:
                        // card null, shouldShowHeader true and PIN enabled gives
                        // FleetCardVisibleState(null, fleet, true).
                        if(card?.purchaseLockFeatureAppActivated == false || !value.shouldShowHeader) {
                            fragment.fleetSection?.renderFleetInfoState(HiddenPanel.INSTANCE)
                        }
                        else if(card != null || cardPinEnabled) {
                            fragment.fleetSection?.renderFleetInfoState(FleetCardVisibleState(card, fleet, cardPinEnabled))
                        }
                        else {
                            fragment.fleetSection?.renderFleetInfoState(HiddenPanel.INSTANCE)
                        }

                        // Card shipment is updated only when a card exists. An ACTIVE member with
                        // an issued card shows the card, and any other case shows the empty card
                        // state. With no card, the shipment view keeps its previous state.
                        card?.run {
                            val isCardActive = fleet.memberStatus == MemberStatus.ACTIVE && isIssued()
                            val cardState =
                                if (isCardActive) CardVisibleState(this) else EmptyCardState
                            fragment.fleetSection?.renderCardShipmentState(cardState)
                        }
                    }
                    is FleetEmptyState2 -> {
                        fragment.fleetSection?.apply {
                            renderFleetInfoState(HiddenPanel.INSTANCE)
                            renderCardShipmentState(EmptyCardState)
                            renderTransactionsState(HiddenNotice.INSTANCE)
                        }
                    }
                    is FleetLoadingState2 -> {}
                    else -> {
                        fragment.fleetSection?.apply {
                            renderFleetInfoState(HiddenPanel.INSTANCE)
                            renderCardShipmentState(EmptyCardState)
                        }
                    }
                }
            }
            2 -> {
                // Kind 2 handles purchase lock, and a value not listed below makes invoke throw
                // NoWhenBranchMatchedException.
                when (value) {
                    // The view model posts the finished fleet load (no fleet, or a failed load) as
                    // FleetLoadedState: nothing for purchase lock to show, as in the idle state.
                    is PurchaseLockIdleState, FleetLoadedState -> {} ///skip
                    is MemberListState -> {
                        val lifecycle = fragment.lifecycle

                        // The unlock error dialog is shown only while the fragment is resumed. A
                        // MemberListState that arrives in any other lifecycle state is dropped,
                        // not queued.
                        if(lifecycle.currentState == Lifecycle.State.RESUMED) {
                            with(value)
                            {
                                // is_vehicle_needed is true when message is non-null and
                                // non-empty. is_card_assigned copies enabled, and
                                // max_retry_remaining copies total.
                                val invalidVehicle = !message.isNullOrEmpty()
                                val invalidPaymentMethod = enabled
                                val card = badgeCount

                                val dialog = CardUnlockErrorDialogFragment()
                                val bundle = Bundle()
                                bundle.putInt("max_retry_remaining", total)
                                bundle.putBoolean("is_vehicle_needed", invalidVehicle)
                                bundle.putBoolean("is_card_assigned", invalidPaymentMethod)
                                // card_id is added only when badgeCount is non-null and is
                                // converted with toInt(), so the bundle may lack this key.
                                if (card != null) {
                                    bundle.putInt("card_id", card.toInt())
                                }
                                dialog.arguments = bundle

                                dialog.run {
                                    // The fragment becomes the dialog's listener, and showing
                                    // through childFragmentManager ties the dialog to the
                                    // fragment.
                                    listener = fragment
                                    show(fragment.childFragmentManager, "ConfirmCardUnlockDialog")
                                }
                            }
                        }
                    }
                    is ErrorState2 -> {
                        val message = value.message
                        // The message is shown in a snackbar over the fragment's root view.
                        SnackbarHelper.showSnackbarWithMessage(
                            fragment.binding.root,
                            fragment.binding.root.context,
                            message
                        )
                    }
                    is FleetCardState -> {
                        val cardState = value.cardEntity
                        val fleet = value.fleetInfo
                        // The header is rendered only when fleetInfo is present. Here the third
                        // argument is shouldShowHeader, whereas kind 1 passes the PIN flag in that
                        // position.
                        if (fleet != null) {
                            fragment.fleetSection?.renderFleetInfoState(FleetCardVisibleState(cardState, fleet, value.shouldShowHeader))
                        }
                    }
                    is PurchaseLockState -> {
                        val fleetInfo =  value.fleetInfo
                        val card = value.cardPurchaseLockEntity.card
                        
                        // Uses the same rule as FleetCardState, with the purchase-lock card and
                        // showHeader.
                        if(fleetInfo != null) {
                            fragment.fleetSection?.renderFleetInfoState(FleetCardVisibleState(
                                card, 
                                fleetInfo, 
                                value.showHeader
                            ))
                        }
                    }
                    is FailureState -> {
                        val message = value.message
                        // Shows the same snackbar as ErrorState2, using this state's message.
                        SnackbarHelper.showSnackbarWithMessage(
                            fragment.binding.root,
                            fragment.binding.root.context,
                            message
                        )
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            3 -> {
                // Kind 3: any value other than AvailableTransactions, null included, hides the
                // transactions list.
                if (value is AvailableTransactions) {
                    fragment.fleetSection?.renderTransactionsState(TransactionsVisibleState(value.fleetId,  value.transactions, value.hasMore))
                }
                else {
                    fragment.fleetSection?.renderTransactionsState(HiddenNotice.INSTANCE)
                }
            }
            4 -> {
                // Kind 4: IdleState is matched by equality, ReferralTrackerState by type, and any
                // other value throws.
                when (value) {
                    IdleState -> {
                        fragment.cardStatusSection?.handleReferralState(HiddenBadge.INSTANCE)
                    }
                    is ReferralTrackerState -> {
                        fragment.cardStatusSection?.handleReferralState(RewardStagesVisible(value.referralTrackerStages))
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            5 -> {
                if(value is RegistrationCompleteEvent) {
                    val lifecycle = fragment.lifecycle
                    // In-app messages are made visible only while the fragment is resumed. Content
                    // is reloaded for every value received, whether or not it is a registration
                    // event.
                    if(lifecycle.currentState == Lifecycle.State.RESUMED) {
                        Intercom.client().setInAppMessageVisibility(Intercom.Visibility.VISIBLE)
                    }
                }

                fragment.viewModel.loadContent()
            }
            6 -> {
                // The dashboard's ErrorState2 is fully qualified here to keep it apart from the
                // fleet ErrorState2 imported above. Values of any other type throw.
                when (value) {
                    // A failed report (the view model's ErrorState2) hides the savings as an empty one.
                    is SavingsEmptyState, is com.brarilia.brarilia.dashboard.viewmodel.state.ErrorState2 -> {
                        fragment.transactionsSection?.showSavings(HiddenTooltip.INSTANCE)
                    }
                    is SavingsState -> {
                        with(value.savingsModel) {
                            // Zero savings are hidden only when the model asks for it and the
                            // lifetime total equals what formatInteger(0) returns. Example: with
                            // hideZeroSavings false, a zero total is still shown.
                            if (hideZeroSavings && totalLifetimeSavings == formatInteger(0)) {
                                fragment.transactionsSection?.showSavings(HiddenTooltip.INSTANCE)
                            }
                            else {
                                fragment.transactionsSection?.showSavings(SavingsVisibleState(value.savingsModel))
                            }
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            7 -> {
                when(value) {
                    is MonthlyDiscountsEmpty, is MonthlyDiscountsLoading -> {
                        // Kind 7: empty and still-loading discounts both render the hidden
                        // overlay, and unlisted values throw.
                        fragment.creditsSection?.render(HiddenOverlay.INSTANCE)
                    }
                    is MonthlyDiscountState -> {
                        fragment.creditsSection?.render(VisibleDiscounts(value.discountProgramModel))
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            8 -> {
                // This branch has no else. Values other than the listed states are ignored.
                when(value) {
                    is DashboardLoadingState -> {
                        // Both loading states render the empty points balance.
                        fragment.referralSection?.renderPointsBalanceState(PointsEmptyState)
                    }
                    is DashboardUiStateLoading -> {
                        fragment.referralSection?.renderPointsBalanceState(PointsEmptyState)
                    }
                    is SuccessState -> {
                        // A DollarPointRewardProgramState falls back to the empty balance when its
                        // program is null or disabled. Otherwise its program is shown.
                        fragment.referralSection?.renderPointsBalanceState(VisibleRewardProgramState(value.dollarPointUiModel))
                    }
                    is DollarPointRewardProgramState -> fragment.referralSection?.renderPointsBalanceState(
                        value.dollarPointRewardProgram?.takeUnless { value.isProgramDisabled }?.let(::VisibleRewardProgramState) ?: PointsEmptyState)
                }
            }
            9 -> {
                // Kind 9: only a closed or completed checkout event triggers a reload, and any
                // other value is ignored.
                if (value == CheckoutClosedEvent || value == CheckoutCompletedEvent) {
                    fragment.viewModel.loadContent()
                }
            }
            10 -> {
                // Kind 10 reloads on any value.
                fragment.viewModel.loadContent()
            }
            11 -> {
                // Kind 11 stops the pull-to-refresh indicator on any value.
                fragment.binding.swipe.isRefreshing = false
            }
            else -> {
                // The account-session branch: any value that is neither session state throws
                // NoWhenBranchMatchedException.
                when (value) {
                    is AccountSessionState.SessionNotFound -> {
                        // A missing session shows the guest view and hides the card status
                        // section.
                        fragment.dashboardSection?.bindState(GuestUserState.INSTANCE)
                        fragment.cardStatusSection?.handleCardState(HiddenSection.INSTANCE)
                    }
                    is AccountSessionState.SessionStarted -> {
                        val account = value.user
                        fragment.dashboardSection?.bindState(RegisteredUser(value.sessionId, account, value.isFirstLogin))
                        // With two-factor enabled, the card status section is left as it was,
                        // neither shown nor hidden.
                        if(!value.isTwoFactorEnabled) {
                            fragment.cardStatusSection?.handleCardState(UserVisible(account))
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
