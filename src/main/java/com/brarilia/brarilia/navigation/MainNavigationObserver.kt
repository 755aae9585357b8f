/*
 * Sends each value passed to invoke to a handler for its type, and each handler updates
 * MainNavigationActivity. The handlers change the bottom menu, the pager's fourth slot, the
 * stalker status unit and the pusherClient connection. The handlerId fixed at construction decides
 * which cast and which handler run, so an instance only works with values of its matching type.
 * Reservation states choose what the stalker unit shows: a codes count, voucher codes, a receipt
 * or a failure message, and some of them subscribe or disconnect the pusher channel. Settings and
 * checkout events ask the activity's newViewModel or navigation to refresh, and all the state they
 * touch lives in the activity.
 */
package com.brarilia.brarilia.navigation

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.R
import com.brarilia.brarilia.checkout.event.CancelledReservationEvent
import com.brarilia.brarilia.checkout.event.CheckoutCompletedEvent
import com.brarilia.brarilia.checkout.event.CheckoutDismissed
import com.brarilia.brarilia.checkout.event.CheckoutEvent
import com.brarilia.brarilia.checkout.event.CheckoutEventCancel
import com.brarilia.brarilia.checkout.event.CheckoutEventRetry
import com.brarilia.brarilia.checkout.event.CheckoutEventStop
import com.brarilia.brarilia.checkout.extension.showCancelledReservationSnackbar
import com.brarilia.brarilia.checkout.viewmodel.state.EmptyState2
import com.brarilia.brarilia.checkout.viewmodel.state.ReservationConfirmed
import com.brarilia.brarilia.checkout.viewmodel.state.TruckStopReservation
import com.brarilia.brarilia.checkout.viewmodel.state.TruckStopReservationId
import com.brarilia.brarilia.checkout.viewmodel.state.TruckStopTransactionCompleted
import com.brarilia.brarilia.checkout.viewmodel.state.TruckStopTransactionPending
import com.brarilia.brarilia.checkout.viewmodel.state.TruckStopTransactionStarted
import com.brarilia.brarilia.databinding.PartialStalkerUnitBinding
import com.brarilia.brarilia.databinding.TruckStopCodeBinding
import com.brarilia.brarilia.domain.checkout.entity.BrariliaPayState
import com.brarilia.brarilia.extensions.setDefaultStatusBar
import com.brarilia.brarilia.extensions.widget.getFormattedString
import com.brarilia.brarilia.extensions.widget.setAllGone
import com.brarilia.brarilia.extensions.widget.setAllVisible
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.fuelcodes.fragment.PurchasesFragment
import com.brarilia.brarilia.fuelsearch.fragment.FindFuelFragment
import com.brarilia.brarilia.checkout.CheckoutActivity
import com.brarilia.brarilia.login.SignUpActivity
import com.brarilia.brarilia.navigation.viewmodel.DynamicFeatureTab
import com.brarilia.brarilia.navigation.viewmodel.NavigationItem
import com.brarilia.brarilia.navigation.viewmodel.SpendAccountTab
import com.brarilia.brarilia.navigation.viewmodel.TabVisibilityLambda
import com.brarilia.brarilia.navigation.viewmodel.TurnByTurnTab
import com.brarilia.brarilia.navigation.viewmodel.state.DefaultNavigationState
import com.brarilia.brarilia.navigation.viewmodel.state.NavigationEventEmpty
import com.brarilia.brarilia.navigation.viewmodel.state.NavigationUiState
import com.brarilia.brarilia.navigation.viewmodel.state.NavigationViewStateBase
import com.brarilia.brarilia.navigation.viewmodel.state.NavigationViewStateHolder
import com.brarilia.brarilia.navigation.viewmodel.state.SignedInState
import com.brarilia.brarilia.navigation.adapter.FragmentEntry
import com.brarilia.brarilia.onboarding.state.AppLinkDestination
import com.brarilia.brarilia.settings.event.AccountDeletedEvent
import com.brarilia.brarilia.settings.event.RegistrationCompleteEvent
import com.brarilia.brarilia.settings.event.SettingsEvent
import com.brarilia.brarilia.spendaccount.SpendAccountFragment
import com.brarilia.brarilia.stalkerunit.StalkerUnitBinder
import com.brarilia.brarilia.turnbyturnnavigation.fragment.NavigationTabFragment
import com.pelleza.link.result.LinkError
import io.intercom.android.sdk.Intercom
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds only the activity and handlerId, so several instances with different ids can share one
 * activity and act on the same views and pusherClient.
 */
class MainNavigationObserver(
    val activity: MainNavigationActivity,
    val handlerId: Int,
) : Function1<Any?, Unit> {

    /**
     * Ids 0 to 6 each cast to one type, and any other id casts to a nullable LinkError, so only
     * that branch accepts null. The casts are unchecked, so a value of the wrong type throws
     * ClassCastException. For example, handlerId 3 given a NavigationItem runs
     * NavigationItem.handle, but given a Fragment it throws.
     */
    override operator fun invoke(p1: Any?) = when (handlerId) {
        0 -> (p1 as NavigationViewStateBase).handle()
        1 -> (p1 as NavigationViewStateHolder).handle()
        2 -> (p1 as EmptyState2).handle()
        3 -> (p1 as NavigationItem).handle()
        4 -> (p1 as Fragment).handle()
        5 -> (p1 as SettingsEvent).handle()
        6 -> (p1 as CheckoutEvent).handle()
        else -> (p1 as LinkError?).handle()
    }

    /**
     * Subtypes that are not listed fall through and do nothing.
     */
    private fun NavigationViewStateBase.handle() {
        when (this) {
            is DefaultNavigationState -> {
                // DefaultNavigationState acts only while the purchases tab is selected; on any
                // other tab it changes nothing, and showingSignUp keeps its value.
                if (activity.binding.navigationMainMenu.selectedItemId == R.id.option_purchases) {
                    activity.showingSignUp = false
                    activity.setDefaultStatusBar()
                    activity.refreshNavigation()
                }
            }
            is SignedInState -> {
                // showingSignUp is set before SignUpActivity starts. The RegistrationCompleteEvent
                // handler reads it later to decide whether to call refreshNavigation.
                activity.showingSignUp = true
                activity.hideStalker()
                // The pusher client is cleared and the stalker hidden before the user leaves for
                // sign-up, so no reservation updates stay bound to the previous session.
                activity.pusherClient.clear()
                activity.startActivity(Intent(activity, SignUpActivity::class.java))
            }
        }
    }

    private fun NavigationViewStateHolder.handle() {
        when (this) {
            is NavigationUiState -> {
                val reservations = this.reservations
                val userId = this.userId
                when {
                    // With several reservations only a summary is shown. For example, 3
                    // reservations format title_codes with 3, hide the name, state and code views,
                    // and label the button with title_view_codes. Its click runs NavigationActions
                    // with code 6.
                    reservations.size > 1 -> activity.binding.sectionStalkerView.run {
                        textCodesCount.text = root.getFormattedString(R.string.title_codes, reservations.size)
                        setAllGone(textTruckStopName, textState, groupCode)
                        textCodesCount.setVisible()
                        buttonView.setText(R.string.title_view_codes)
                        buttonView.setThrottledClick { NavigationActions(activity, 6).invoke() }
                    }
                    else -> reservations.firstOrNull()?.let { reservation ->
                        val payStatus = reservation.entity.easyPayStatus
                        val stationName = reservation.entity.truckStopName
                        // Runs only for exactly one reservation. An empty list makes firstOrNull
                        // return null, so nothing is bound here.
                        activity.binding.sectionStalkerView.run {
                            // The count line is hidden because a single reservation shows its own
                            // details instead.
                            textCodesCount.visibility = View.GONE
                            // Pay states not listed here fall to else and leave the views as they
                            // were, but the button below is still set.
                            when (payStatus) {
                                BrariliaPayState.READY_TO_REDEEM -> {
                                    // The driver's Pusher channel is only touched in some states:
                                    // READY_TO_REDEEM and REDEEMING subscribe to it, and
                                    // REDEEMED disconnects it. The other states leave it as
                                    // it is.
                                    activity.pusherClient.subscribe(userId)
                                    // The code view gets NavigationActions with code 7 as its
                                    // action, while ReservationConfirmed below passes null.
                                    StalkerUnitBinder.showCodes(
                                        codeBinding,
                                        stationName,
                                        reservation.voucherCode,
                                        NavigationActions(activity, 7),
                                    )
                                }
                                BrariliaPayState.REDEEMING -> {
                                    activity.pusherClient.subscribe(userId)
                                    textCodesCount.setGone()
                                    groupCode.setGone()
                                    textTruckStopName.text = stationName
                                    textState.setText(R.string.title_all_set_to_fuel)
                                    setAllVisible(textState, textTruckStopName)
                                    // mapControlsSection is nullable, so the truck stop sheet is
                                    // dismissed only when that section exists.
                                    activity.findFuelInstance.mapControlsSection?.dismissTruckStopSheet()
                                }
                                BrariliaPayState.REDEEMED -> {
                                    // The channel is disconnected before the receipt is bound, so
                                    // no later update for this reservation arrives through it.
                                    activity.pusherClient.disconnect()
                                    StalkerUnitBinder.showReceipt(codeBinding, stationName, NavigationActions(activity, 8))
                                }
                                BrariliaPayState.THREE_D_SECURE_REQUESTED -> {
                                    textCodesCount.setGone()
                                    groupCode.setGone()
                                    textTruckStopName.setText(R.string.title_requires_authentication)
                                    textState.text = stationName
                                    setAllVisible(textTruckStopName, textState)
                                    activity.findFuelInstance.mapControlsSection?.dismissTruckStopSheet()
                                }
                                // All three failure states share one display: the failure title
                                // goes in the name field and the station name in the state field,
                                // the reverse of the REDEEMING layout.
                                BrariliaPayState.CANCELED,
                                BrariliaPayState.PAYMENT_FAILED,
                                BrariliaPayState.PARTIAL_PAYMENT_FAILED -> {
                                    textCodesCount.setGone()
                                    groupCode.setGone()
                                    textTruckStopName.setText(R.string.title_your_payment_failed)
                                    textState.text = stationName
                                    setAllVisible(textTruckStopName, textState)
                                    activity.findFuelInstance.mapControlsSection?.dismissTruckStopSheet()
                                }
                                else -> Unit
                            }
                            // Set for every single-reservation state, including ones that matched
                            // no branch, so View always opens CheckoutActivity for this
                            // reservation's truck stop and id.
                            buttonView.setText(R.string.action_view)
                            buttonView.setThrottledClick {
                                activity.startActivity(CheckoutActivity.createIntent(activity, reservation.entity.truckStopId, reservation.entity.id))
                            }
                        }
                    }
                }
                // Runs whatever the reservation count, including zero. The unit is made visible on
                // every tab except purchases, and this line never hides it.
                if (activity.binding.navigationMainMenu.selectedItemId != R.id.option_purchases) {
                    activity.binding.sectionStalkerView.root.visibility = View.VISIBLE
                }
            }
            is NavigationEventEmpty -> {
                // An empty event hides the unit and disconnects the channel, unlike sign-in, which
                // calls clear.
                activity.hideStalker()
                activity.pusherClient.disconnect()
            }
        }
    }

    /**
     * Binds the same stalker views as the reservation handler but never subscribes to the channel.
     * Every call to StalkerUnitBinder here passes a null action.
     */
    private fun EmptyState2.handle() {
        when (this) {
            is ReservationConfirmed -> activity.binding.sectionStalkerView.run {
                // A null action is passed, so the codes shown here get no click handler from this
                // call.
                StalkerUnitBinder.showCodes(codeBinding, truckStop.name, reservation.voucherCode, null)
            }
            is TruckStopReservation -> activity.binding.sectionStalkerView.run {
                val truckStopName = truckStop.name
                textCodesCount.setGone()
                groupCode.setGone()
                textTruckStopName.text = truckStopName
                textState.setText(R.string.title_all_set_to_fuel)
                setAllVisible(textState, textTruckStopName)
            }
            is TruckStopTransactionCompleted -> {
                // Completed and Started are handled the same way: the channel is disconnected and
                // a receipt with no action is shown.
                activity.pusherClient.disconnect()
                StalkerUnitBinder.showReceipt(activity.binding.sectionStalkerView.codeBinding, truckStop.name, null)
            }
            is TruckStopTransactionStarted -> {
                activity.pusherClient.disconnect()
                StalkerUnitBinder.showReceipt(activity.binding.sectionStalkerView.codeBinding, truckStop.name, null)
            }
            is TruckStopReservationId -> activity.binding.sectionStalkerView.run {
                val truckStopName = truckStop.name
                textCodesCount.setGone()
                groupCode.setGone()
                // Shows the same failure layout as TruckStopTransactionPending below, with the
                // title in the name field and the truck stop name in the state field.
                textTruckStopName.setText(R.string.title_your_payment_failed)
                textState.text = truckStopName
                setAllVisible(textTruckStopName, textState)
            }
            is TruckStopTransactionPending -> activity.binding.sectionStalkerView.run {
                val truckStopName = truckStop.name
                textCodesCount.setGone()
                groupCode.setGone()
                textTruckStopName.setText(R.string.title_your_payment_failed)
                textState.text = truckStopName
                setAllVisible(textTruckStopName, textState)
            }
            else -> Unit
        }
    }

    /**
     * The pager slot is swapped only when the activity has a pager adapter and this item is not
     * already currentTabViewModel. The menu item update below runs in every case.
     */
    private fun NavigationItem.handle() {
        activity.getPagerAdapter()?.let { pagerAdapter ->
            if (activity.currentTabViewModel != this) {
                // Each tab reuses a fragment the activity already holds and creates a new one only
                // when that field is null. Every tab not listed maps to an EmptyFragment under id
                // 300.
                val entry = when (this) {
                    is TurnByTurnTab -> FragmentEntry(200, activity.findNavigationTabFragment ?: NavigationTabFragment())
                    is SpendAccountTab -> FragmentEntry(100, activity.spendAccountFragment ?: SpendAccountFragment())
                    else -> FragmentEntry(
                        id = 300,
                        fragment = (activity.supportFragmentManager.fragments.firstOrNull {
                            // Takes the first EmptyFragment already in the support fragment
                            // manager, so a new one is created only when none is attached.
                            it is MainNavigationActivity.EmptyFragment
                        } as? MainNavigationActivity.EmptyFragment)
                            ?: MainNavigationActivity.EmptyFragment(),
                    )
                }
                // The fourth pager slot (index 3) holds the swappable tab.
                try {
                    // The adapter's list is copied, changed at index 3 and assigned back rather
                    // than edited in place. With fewer than four entries the assignment throws
                    // and is ignored, so the entries stay as they were, while notifyItemChanged(3)
                    // below still runs.
                    val entries = pagerAdapter.entries.toMutableList()
                    entries[3] = entry
                    pagerAdapter.entries = entries
                } catch (e: Exception) {
                }
                // Rebinds slot 3 so the pager shows the entry just assigned.
                pagerAdapter.notifyItemChanged(3)
            }
        }
        // Runs even when there is no adapter or the tab did not change.
        when (this) {
            is DynamicFeatureTab -> {
                // Hides the dynamic feature item. If that item was selected, selection moves to
                // activity.pendingTab so the menu never keeps a hidden item selected.
                activity.binding.navigationMainMenu.menu.findItem(R.id.option_dynamic_feature).isVisible = false
                activity.binding.navigationMainMenu.run {
                    if (selectedItemId == R.id.option_dynamic_feature) {
                        selectedItemId = activity.pendingTab
                    }
                }
            }
            else -> activity.binding.navigationMainMenu.menu.findItem(R.id.option_dynamic_feature).apply {
                // For any other item, the menu entry takes its icon and title from the item's
                // iconRes and titleRes and is made visible.
                icon = ContextCompat.getDrawable(activity, iconRes)
                title = activity.getString(titleRes)
                isVisible = true
            }
        }
    }

    /**
     * Fragment types other than these two are ignored.
     */
    private fun Fragment.handle() {
        when (this) {
            is PurchasesFragment -> adapterController = this@MainNavigationObserver.activity
            is FindFuelFragment -> {
                // Runs only when the activity's intent carries an AppLinkDestination under
                // "app-link". With no intent, no extras or no such key, nothing happens.
                this@MainNavigationObserver.activity.intent?.extras?.getParcelable<AppLinkDestination>("app-link")?.let {
                    this@MainNavigationObserver.activity.handleAppLink(it, true)
                }
            }
        }
    }

    private fun SettingsEvent.handle() {
        // In-app message visibility is set to VISIBLE for every SettingsEvent, before the subtype
        // is checked.
        Intercom.client().setInAppMessageVisibility(Intercom.Visibility.VISIBLE)
        when (this) {
            is RegistrationCompleteEvent -> {
                // Reservations are synced first, and navigation is refreshed only if the sign-up
                // screen was opened from the SignedInState branch.
                activity.newViewModel.syncAllReservations()
                if (activity.showingSignUp) {
                    activity.refreshNavigation()
                }
                val viewModel = activity.newViewModel
                // TabVisibilityLambda runs on the IO dispatcher inside the view model's scope and
                // is registered under the name "loadDynamicFeatureTab".
                viewModel.launchJob(
                    "loadDynamicFeatureTab",
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        TabVisibilityLambda(viewModel).invoke()
                    },
                )
            }
            is AccountDeletedEvent -> {
                // Hides the stalker unit and the dynamic feature item, then clears the pusher
                // client.
                activity.hideStalker()
                activity.binding.navigationMainMenu.menu.findItem(R.id.option_dynamic_feature).isVisible = false
                activity.pusherClient.clear()
            }
            else -> Unit
        }
    }

    private fun CheckoutEvent.handle() {
        // Each case matches a single object by equality, and any other CheckoutEvent does nothing.
        when (this) {
            CheckoutCompletedEvent -> activity.refreshNavigation()
            // Stop, cancel and retry only reload reservations; they do not call refreshNavigation.
            CheckoutEventStop, CheckoutEventCancel, CheckoutEventRetry -> {
                activity.newViewModel.refreshReservations()
            }
            // Dismissing checkout runs NavigationActions with its DISMISS_TRUCK_STOP_SHEET_ACTION
            // code.
            CheckoutDismissed -> NavigationActions(activity, NavigationActions.DISMISS_TRUCK_STOP_SHEET_ACTION).invoke()
            CancelledReservationEvent -> {
                activity.newViewModel.refreshReservations()
                // The snackbar is attached to mainContainer and inflated with the activity's
                // layoutInflater, with 0f as its last argument.
                activity.binding.mainContainer.showCancelledReservationSnackbar(activity.layoutInflater, 0f)
            }
            else -> Unit
        }
    }

    /** The stalker unit's views under the names StalkerUnitBinder binds. */
    private val PartialStalkerUnitBinding.codeBinding: TruckStopCodeBinding
        get() = TruckStopCodeBinding(sectionStalkerView, buttonView, groupCode, textCode, textCodesCount, textState, textTruckStopName)

    /**
     * A null error returns Unit with no effect. Any non-null LinkError shows the general error,
     * and its contents are not read.
     */
    private fun LinkError?.handle() = this?.let {
        activity.showGeneralError()
    } ?: Unit
}
