// Out of the build (listed in out-of-build.txt): the cases of DispatchingAction that R8 merged from other
// versions' screens: they read bindings, members and states that no version of the tree holds
// (EnvironmentSelectorBinding, FormScreenBinding, FaqBinding, ViewMoreBinding, NoConnectionBinding,
// MapOptionsBinding, ReferralProgressState, the dashboard sections' fragment and analytics members...).
// Nothing in this version builds them; the other cases stand in DispatchingAction.kt.
@file:Suppress("UNCHECKED_CAST")

package com.brarilia.brarilia.admintools.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.compose.foundation.text.h1
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.work.impl.model.f
import com.brarilia.brarilia.R
import com.brarilia.brarilia.admintools.viewmodel.EnvironmentSelectionViewModel
import com.brarilia.brarilia.admintools.viewmodel.SetEnvironmentCoroutine
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.analytics.ExpandListView
import com.brarilia.brarilia.analytics.ShowListView
import com.brarilia.brarilia.analytics.StartActivateCardFromDashboard
import com.brarilia.brarilia.analytics.TapActivateCard
import com.brarilia.brarilia.analytics.TapFiltersOptionEvent
import com.brarilia.brarilia.analytics.TapToCopyCodeEvent
import com.brarilia.brarilia.analytics.ViewSavings
import com.brarilia.brarilia.analytics.ViewTransactions
import com.brarilia.brarilia.card.ActivateCardActivity
import com.brarilia.brarilia.card.viewmodel.ActivateCardViewModel
import com.brarilia.brarilia.checkout.adapter.actions.BankAccountAction
import com.brarilia.brarilia.checkout.adapter.model.BankAccountItem
import com.brarilia.brarilia.checkout.event.CheckoutCloseEvent
import com.brarilia.brarilia.checkout.event.CheckoutEventBus
import com.brarilia.brarilia.checkout.fragment.PaymentFlowFragment
import com.brarilia.brarilia.checkout.fragment.TransactionPaymentMethod
import com.brarilia.brarilia.checkout.fragment.TransactionResultState
import com.brarilia.brarilia.checkout.viewmodel.CheckoutInitLambda
import com.brarilia.brarilia.connectivity.fragment.NoConnectionFragment
import com.brarilia.brarilia.dashboard.fragment.viewsection.CardVisibleState
import com.brarilia.brarilia.dashboard.fragment.viewsection.DashboardCardSection
import com.brarilia.brarilia.dashboard.fragment.viewsection.MarketingSection
import com.brarilia.brarilia.dashboard.fragment.viewsection.ReferralBonusSection
import com.brarilia.brarilia.dashboard.fragment.viewsection.SavingsSection
import com.brarilia.brarilia.dashboard.fragment.viewsection.TransactionsVisibleState
import com.brarilia.brarilia.dashboard.fragment.viewsection.UserVisible
import com.brarilia.brarilia.dashboard.fragment.viewsection.VisibleCardState
import com.brarilia.brarilia.dashboard.viewmodel.DashboardActionLambda
import com.brarilia.brarilia.databinding.AnnouncementBinding
import com.brarilia.brarilia.databinding.EnvironmentSelectorBinding
import com.brarilia.brarilia.databinding.FaqBinding
import com.brarilia.brarilia.databinding.FormScreenBinding
import com.brarilia.brarilia.databinding.GuidelineProgressBinding
import com.brarilia.brarilia.databinding.MapOptionsBinding
import com.brarilia.brarilia.databinding.NoConnectionBinding
import com.brarilia.brarilia.databinding.ViewMoreBinding
import com.brarilia.brarilia.domain.card.entity.CardEntity
import com.brarilia.brarilia.domain.fleet.entity.FleetInfoEntity
import com.brarilia.brarilia.domain.reservations.entity.CancelReasonEntity
import com.brarilia.brarilia.extensions.showToast
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.fleet.MoreTransactionsActivity
import com.brarilia.brarilia.fleet.adapter.action.MemberAction
import com.brarilia.brarilia.fleet.adapter.model.MemberItem
import com.brarilia.brarilia.fuelsearch.adapter.actions.RouteAction
import com.brarilia.brarilia.fuelsearch.adapter.actions.SearchedPlaceAction
import com.brarilia.brarilia.fuelsearch.adapter.actions.TruckStopDetailsAction
import com.brarilia.brarilia.fuelsearch.adapter.actions.TruckStopSelectedAction
import com.brarilia.brarilia.fuelsearch.adapter.actions.WeighStationAction
import com.brarilia.brarilia.fuelsearch.adapter.model.RouteItem
import com.brarilia.brarilia.fuelsearch.adapter.model.SearchedPlaceItem
import com.brarilia.brarilia.fuelsearch.adapter.model.TruckStopMinimalItem
import com.brarilia.brarilia.fuelsearch.fragment.FindFuelFragment
import com.brarilia.brarilia.fuelsearch.fragment.state.FindFuelFragmentViewState
import com.brarilia.brarilia.fuelsearch.fragment.viewsection.DrawerSectionController
import com.brarilia.brarilia.fuelsearch.model.MarkerModel
import com.brarilia.brarilia.fuelsearch.view.MapFiltersActivity
import com.brarilia.brarilia.fuelsearch.viewmodel.state.FuelSearchAction
import com.brarilia.brarilia.fuelsearch.viewmodel.state.TruckStopSelected
import com.brarilia.brarilia.referral.model.ReferralProgressState
import com.brarilia.brarilia.referral.model.RewardStagesUIModel
import com.brarilia.brarilia.savings.SavingsActivity
import com.brarilia.brarilia.savings.model.SavingsGraphModel
import com.brarilia.brarilia.truckstop.model.TruckStopMinimalUiModel
import com.brarilia.brarilia.turnbyturnnavigation.TurnByTurnPreviewActivity
import com.brarilia.brarilia.web.CustomWebActivity
import com.brarilia.brarilia.weighstations.model.WeighStationUiModel
import com.brarilia.brarilia.widget.MapFilterButton
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// The branches of DispatchingAction.invoke that stand here:
private fun otherVersionsCases(caseIndex: Int, owner: Any?, data: Any?) {
        when (caseIndex) {
            0 -> {
                val dialog = owner as EnvironmentSelectorDialog
                val binding = data as EnvironmentSelectorBinding
                val viewModel = dialog.viewModelLazy.value as EnvironmentSelectionViewModel
                // Domain and label are read on the calling thread before the save is launched on
                // Dispatchers.IO, so edits made afterwards are not included.
                val domain = f.u(binding.textInputEnvironmentDomain, true)
                val label = f.u(binding.textInputEnvironmentLabel, true)
                viewModel.registerJob(
                    "saveSelectedEnvironment",
                    viewModel.viewModelScope.launch(
                        Dispatchers.IO,
                        block = SetEnvironmentCoroutine(viewModel, domain, label, null)
                    )
                )
            }
            1 -> {
                val binding = owner as FormScreenBinding
                val activity = data as ActivateCardActivity
                // Empty or missing fields become empty strings, so activateCard always receives a
                // non-null code and pin.
                val cardCode = binding.textInputCardCode.editText?.text?.toString() ?: ""
                val pin = binding.textInputPin.editText?.text?.toString() ?: ""
                val card = activity.intent?.extras?.getParcelable<CardEntity>("card")
                // Without the "card" extra there is nothing to activate, so the error is shown and
                // the activity closes instead.
                if (card != null) {
                    (activity.analyticsManagerLazy.value as AnalyticsManager).track(TapActivateCard)
                    (activity.viewModelLazy.value as ActivateCardViewModel).activateCard(card, pin, cardCode)
                } else {
                    androidx.media3.common.audio.c.S(activity.contentRoot(), R.string.title_loading_card_error)
                    activity.finish()
                }
            }
            2 -> {
                // The callback may be null, in which case the item tap is dropped. Cases 3 and 16
                // to 22 follow the same rule.
                val callback = owner as Function1<Any?, Any?>?
                val item = data as BankAccountItem
                callback?.invoke(BankAccountAction(item.bankAccount))
            }
            4 -> {
                val fragment = owner as PaymentFlowFragment
                val binding = data as FaqBinding?
                val context = fragment.context
                // With a null context, meaning a detached fragment, the FAQ page is not opened.
                if (context != null) {
                    fragment.startActivity(
                        CustomWebActivity.createIntent(
                            context,
                            com.facebook.appevents.ml.f.a0(binding!!, R.string.faq_charges_url),
                            false
                        )
                    )
                }
            }
            5 -> {
                val fragment = owner as PaymentFlowFragment
                val binding = data as ViewMoreBinding?
                fragment.countDownTimer?.cancel()
                // The timer is cancelled in any lifecycle state, but the expiry text is written
                // only when at least RESUMED. This keeps requireBinding from running while the
                // view may be gone.
                if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    fragment.requireBinding().paymentCode.textExpiration.text =
                        com.facebook.appevents.ml.f.a0(binding!!, R.string.title_your_code_has_expired)
                }
            }
            6 -> {
                val paymentMethod = owner as TransactionPaymentMethod
                val fragment = data as PaymentFlowFragment
                // The close event is posted before the branch, so listeners receive it whether the
                // result is rendered or checkout is started again.
                CheckoutEventBus.postEvent(CheckoutCloseEvent)
                val transaction = paymentMethod.transaction
                // The result screen needs both a completed method and a transaction. A completed
                // method with a null transaction falls through to re-running checkout init.
                if (paymentMethod.isCompleted && transaction != null) {
                    fragment.renderState(TransactionResultState(transaction))
                } else {
                    val viewModel = fragment.checkoutViewModel()
                    viewModel.viewModelScope.launch(
                        Dispatchers.IO,
                        block = CheckoutInitLambda(viewModel, null, 0)
                    )
                }
            }
            8 -> {
                val binding = owner as NoConnectionBinding
                val fragment = data as NoConnectionFragment
                val intent = Intent("android.settings.SETTINGS")
                // resolveActivity keeps startActivity from throwing ActivityNotFoundException on
                // devices with no settings screen. In that case the tap does nothing.
                if (intent.resolveActivity(binding.root.context.packageManager) != null) {
                    fragment.startActivity(intent)
                }
            }
            9 -> {
                val section = owner as MarketingSection
                val state = data as VisibleCardState
                // requireContext throws if the fragment is detached, unlike the null-checked
                // context used in the dashboard cases.
                val context = section.fragment.requireContext()
                org.koin.core.instance.c.A(context, state.link)
            }
            10 -> {
                val section = owner as DashboardCardSection
                val fleetInfo = data as FleetInfoEntity
                section.showPinCodes(false, fleetInfo.vehicleCentricPinCodes, null)
            }
            11 -> {
                val section = owner as DashboardCardSection
                val state = data as CardVisibleState
                section.fragment.analyticsManager().track(StartActivateCardFromDashboard)
                val context = section.fragment.context
                // A detached fragment has already logged the analytics event by this point, but it
                // skips opening activation.
                if (context != null) {
                    val card = state.card
                    val intent = Intent(context, ActivateCardActivity::class.java)
                    // The card is stored under "card", the same key that case 1 reads back from
                    // ActivateCardActivity's intent.
                    intent.putExtra("card", card)
                    context.startActivity(intent)
                }
            }
            12 -> {
                val section = owner as DashboardCardSection
                val state = data as TransactionsVisibleState
                val fragment = section.fragment
                fragment.analyticsManager().track(ViewTransactions)
                val context = fragment.context
                // As in the card case, the event is tracked even when the context is null and no
                // screen is opened.
                if (context != null) {
                    val fleetId = state.fleetId
                    val intent = Intent(context, MoreTransactionsActivity::class.java)
                    intent.putExtra("fleetId", fleetId)
                    // From this entry point driverId is always 0, paired with the section's
                    // fleetId.
                    intent.putExtra("driverId", 0)
                    context.startActivity(intent)
                }
            }
            13 -> {
                val section = owner as ReferralBonusSection
                val state = data as UserVisible
                section.fragment.analyticsManager().track(TapToCopyCodeEvent)
                val activity = section.fragment.activity
                if (activity != null) {
                    val inviteCode = state.user.inviteCode
                    val clipboard = activity.getSystemService("clipboard")
                    // If the clipboard service is not a ClipboardManager, nothing is copied and no
                    // toast appears.
                    if (clipboard is ClipboardManager) {
                        val clip = ClipData.newPlainText(
                            "Invitation code",
                            "https://dashboard.fleetapp.example/invite/$inviteCode"
                        )
                        clipboard.setPrimaryClip(clip)
                        activity.showToast(R.string.title_copied_to_clipboard)
                    }
                }
            }
            14 -> {
                val rewardStages = owner as RewardStagesUIModel
                val section = data as ReferralBonusSection
                // Only the ALL_COMPLETED state marks the tracker completed. Taps in any other
                // progress state do nothing.
                if (rewardStages.progressState == ReferralProgressState.ALL_COMPLETED) {
                    val viewModel = section.fragment.dashboardViewModel()
                    viewModel.registerJob(
                        "setReferralTrackerCompleted",
                        viewModel.viewModelScope.launch(
                            Dispatchers.IO,
                            block = DashboardActionLambda(1, viewModel, null)
                        )
                    )
                }
            }
            15 -> {
                val section = owner as SavingsSection
                val savings = data as SavingsGraphModel
                section.fragment.analyticsManager().track(ViewSavings)
                val context = section.fragment.context
                if (context != null) {
                    val fleetId = savings.fleetId
                    val intent = Intent(context, SavingsActivity::class.java)
                    // The "fleet-id" extra is added only when fleetId is non-null, so
                    // SavingsActivity can be opened without it.
                    if (fleetId != null) {
                        intent.putExtra("fleet-id", fleetId.toInt())
                    }
                    context.startActivity(intent)
                }
            }
            25 -> {
                val drawer = owner as DrawerSectionController
                val fragment = data as FindFuelFragment
                // Only these two sheet states react to the tap. In any other state nothing is
                // tracked and the sheet stays as it is.
                if (drawer.isSheetState(BottomSheetBehavior.STATE_COLLAPSED)) {
                    fragment.analyticsManager().track(ShowListView)
                    drawer.showList()
                } else if (drawer.isSheetState(BottomSheetBehavior.STATE_HALF_EXPANDED)) {
                    fragment.analyticsManager().track(ExpandListView)
                    drawer.setSheetState(BottomSheetBehavior.STATE_EXPANDED)
                }
            }
            26 -> {
                val fragment = owner as FindFuelFragment
                val button = data as MapFilterButton
                fragment.analyticsManager().track(TapFiltersOptionEvent)
                val launcher = fragment.filtersLauncher
                val context = button.context
                val filters = fragment.fuelSearchViewModel().filters
                val intent = Intent(context, MapFiltersActivity::class.java)
                val bundle = Bundle()
                // putParcelableArrayListExtra needs an ArrayList, so the filters are copied into
                // one. When filters is null the extra is left out entirely.
                if (filters != null) {
                    intent.putParcelableArrayListExtra("filters", ArrayList(filters))
                }
                intent.putExtras(bundle)
                launcher.launch(intent, null)
            }
            27 -> {
                val fragment = owner as FindFuelFragment
                val binding = data as MapOptionsBinding
                val map = fragment.googleMap
                // Map types: 1 = normal, 4 = hybrid
                if (map != null && map.mapType == 1) {
                    fragment.googleMap?.mapType = 4
                    com.facebook.appevents.codeless.i.h0(fragment, false)
                    binding.mapTypeButton.isSelected = true
                } else {
                    // This branch also runs when googleMap is null. The safe call then leaves the
                    // map untouched, but the button is still deselected.
                    fragment.googleMap?.mapType = 1
                    com.facebook.appevents.codeless.i.h0(fragment, true)
                    binding.mapTypeButton.isSelected = false
                }
            }
            28 -> {
                val snackbar: com.google.android.material.snackbar.g =
                    owner as com.google.android.material.snackbar.i
                val fragment = data as FindFuelFragment
                snackbar.a(3)
                val search = FindFuelFragmentViewState.LocationSearch()
                fragment.applyViewState(search)
            }
            else -> {
                // Every caseIndex outside 0..28, negative values included, lands here. For those,
                // owner must be a FindFuelFragment and data a TruckStopSelected action. Without a
                // map section the tap is ignored.
                val fragment = owner as FindFuelFragment
                val action = data as FuelSearchAction
                val mapSection = fragment.mapSection
                if (mapSection != null) {
                    val truckStopId = (action as TruckStopSelected).item.truckStop.id
                    val clusterManager = mapSection.clusterManager
                    val algorithm = clusterManager?.d
                    // If the cluster manager or its algorithm is absent, collection stays null and
                    // no marker is examined.
                    val collection = if (algorithm != null) algorithm.b.q() else null
                    if (collection != null) {
                        // A separate coroutine is launched for each visible marker whose truck
                        // stop id matches, so two matching markers give two launches. Markers that
                        // are not visible are skipped.
                        for (markerModel in collection as Collection<MarkerModel>) {
                            if (markerModel.clusterItem.truckStop.id == truckStopId && markerModel.marker.isVisible) {
                                val sectionFragment = mapSection.fragment
                                sectionFragment.lifecycleScope.launch(
                                    block = h1(mapSection, markerModel, sectionFragment, null, 10)
                                )
                            }
                        }
                    }
                }
            }
        }
}
