/*
 * Holds one Function0 that, when invoked, runs one of several small UI handlers chosen by an
 * integer case, using two untyped captured values as its inputs. Each case casts owner and data to
 * the types it needs. Most cases pass a value built from data to a nullable callback, while the
 * others act directly on a fragment or a view binding. The instance keeps no state beyond its
 * three constructor values, so every invoke repeats the same effect. Casts are checked only when
 * invoke runs, so a mismatched case and values fails on the call, not at construction.
 */
package com.brarilia.brarilia.admintools.fragment

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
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
import com.brarilia.brarilia.checkout.adapter.model.BankAccountItem
import com.brarilia.brarilia.checkout.event.CheckoutCloseEvent
import com.brarilia.brarilia.checkout.event.CheckoutEventBus
import com.brarilia.brarilia.checkout.fragment.PaymentFlowFragment
import com.brarilia.brarilia.checkout.fragment.TransactionPaymentMethod
import com.brarilia.brarilia.checkout.viewmodel.CheckoutInitLambda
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
import com.brarilia.brarilia.databinding.GuidelineProgressBinding
import com.brarilia.brarilia.domain.card.entity.CardEntity
import com.brarilia.brarilia.domain.fleet.entity.FleetInfoEntity
import com.brarilia.brarilia.domain.reservations.entity.CancelReasonEntity
import com.brarilia.brarilia.extensions.showToast
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.fleet.MoreTransactionsActivity
import com.brarilia.brarilia.fleet.adapter.action.MemberAction
import com.brarilia.brarilia.fleet.adapter.model.MemberItem
import com.brarilia.brarilia.fuelsearch.adapter.actions.PlaceTruckStopAction
import com.brarilia.brarilia.fuelsearch.adapter.actions.RouteAction
import com.brarilia.brarilia.fuelsearch.adapter.actions.SearchedPlaceAction
import com.brarilia.brarilia.fuelsearch.adapter.actions.TruckStopDetailsAction
import com.brarilia.brarilia.fuelsearch.adapter.actions.TruckStopSelectedAction
import com.brarilia.brarilia.fuelsearch.adapter.actions.WeighStationAction
import com.brarilia.brarilia.fuelsearch.adapter.model.RouteItem
import com.brarilia.brarilia.fuelsearch.adapter.model.SearchedPlaceItem
import com.brarilia.brarilia.fuelsearch.adapter.model.TruckStopItem
import com.brarilia.brarilia.fuelsearch.adapter.model.TruckStopMinimalItem
import com.brarilia.brarilia.fuelsearch.fragment.FindFuelFragment
import com.brarilia.brarilia.fuelsearch.fragment.state.FindFuelFragmentViewState
import com.brarilia.brarilia.fuelsearch.fragment.viewsection.DrawerSectionController
import com.brarilia.brarilia.fuelsearch.model.MarkerModel
import com.brarilia.brarilia.fuelsearch.view.MapFiltersActivity
import com.brarilia.brarilia.fuelsearch.viewmodel.state.FuelSearchAction
import com.brarilia.brarilia.fuelsearch.viewmodel.state.TruckStopSelected
import com.brarilia.brarilia.referral.model.RewardStagesUIModel
import com.brarilia.brarilia.savings.SavingsActivity
import com.brarilia.brarilia.savings.model.SavingsGraphModel
import com.brarilia.brarilia.truckstop.model.TruckStopMinimalUiModel
import com.brarilia.brarilia.turnbyturnnavigation.TurnByTurnPreviewActivity
import com.brarilia.brarilia.web.CustomWebActivity
import com.brarilia.brarilia.weighstations.model.WeighStationUiModel
import com.brarilia.brarilia.widget.MapFilterButton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Shared no-argument action; [caseIndex] selects which of the bundled actions runs
 * with the captured [owner] and [data].
 */
class DispatchingAction(
    val caseIndex: Int,
    val owner: Any?,
    val data: Any?
) : Function0<Unit> {

    /**
     * Dispatches on caseIndex; a value that matches no branch does nothing and returns normally,
     * because the when has no else. The suppression covers the Function1 and List casts, whose
     * type arguments are erased and not verified at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // The cases that read members, bindings or states no version of the tree holds (0-2, 4-6, 8-15,
        // 25-28 and the last) stand in DispatchingAction.2.kt, out of the build; this version's screens run
        // their own bodies (EnvironmentSelectorDialog's save, the dashboard's and the map's handlers).
        when (caseIndex) {
            // In the callback cases, owner is cast to a nullable function, so a null owner turns
            // the case into a no-op. Data is cast to a non-null type, so it throws when data is
            // null or of another class, even if the callback is null.
            3 -> {
                val callback = owner as Function1<Any?, Any?>?
                val reason = data as CancelReasonEntity
                // Only the reason's id reaches the callback, not the whole entity.
                callback?.invoke(reason.id)
            }
            // Sets the payment fragment cancelable and then calls setGone on the progress
            // binding's root. Both steps run on every invoke, with no check of the current state.
            7 -> {
                val fragment = owner as PaymentFlowFragment
                val binding = data as GuidelineProgressBinding
                fragment.isCancelable = true
                val root = binding.root
                root.setGone()
            }
            // MemberAction wraps the whole member item, so the receiver gets the item rather than
            // one of its fields.
            16 -> {
                val callback = owner as Function1<Any?, Any?>?
                val item = data as MemberItem
                callback?.invoke(MemberAction(item))
            }
            // For example, DispatchingAction(17, listener, item).invoke() calls
            // listener(SearchedPlaceAction(item.place)); the item itself is not passed on.
            17 -> {
                val callback = owner as Function1<Any?, Any?>?
                val item = data as SearchedPlaceItem
                callback?.invoke(SearchedPlaceAction(item.place))
            }
            18 -> {
                val callback = owner as Function1<Any?, Any?>?
                val item = data as RouteItem
                callback?.invoke(RouteAction(item))
            }
            19 -> {
                val callback = owner as Function1<Any?, Any?>?
                val item = data as TruckStopItem
                callback?.invoke(PlaceTruckStopAction(item.item))
            }
            20 -> {
                val callback = owner as Function1<Any?, Any?>?
                val model = data as TruckStopMinimalUiModel
                callback?.invoke(TruckStopDetailsAction(model))
            }
            21 -> {
                val callback = owner as Function1<Any?, Any?>?
                val item = data as TruckStopMinimalItem
                callback?.invoke(TruckStopSelectedAction(item.truckStop))
            }
            22 -> {
                val callback = owner as Function1<Any?, Any?>?
                val model = data as WeighStationUiModel
                callback?.invoke(WeighStationAction(model))
            }
            23 -> {
                val fragment = owner as FindFuelFragment
                // This cast checks only that data is a List; element types are not verified and
                // are handed unchanged to createIntent.
                val points = data as List<Nothing>
                // requireContext throws IllegalStateException when the fragment is not attached,
                // so this case must run while the fragment has a host.
                val context = fragment.requireContext()
                fragment.startActivity(TurnByTurnPreviewActivity.createIntent(context, points))
            }
            24 -> {
                // The roles are reversed here: owner is the announcement binding and data is the
                // fragment.
                val binding = owner as AnnouncementBinding
                val fragment = data as FindFuelFragment
                // The binding's view context starts the activity, while the fragment only supplies
                // the string resource.
                val context = binding.root.context
                // This is read outside the try, so a failure to get the string propagates instead
                // of being caught.
                val appId = fragment.getString(R.string.app_main_package)
                try {
                    val intent = Intent("android.intent.action.VIEW")
                    // With an appId of "a.b", the URI ends in details?id=a.b.
                    intent.data = Uri.parse("https://play.google.com/store/apps/details?id=$appId")
                    // Limiting the intent to one package means there is no browser fallback. If
                    // that package is missing, startActivity throws ActivityNotFoundException,
                    // which the catch below absorbs.
                    intent.setPackage("com.android.vending")
                    context.startActivity(intent)
                } catch (e: Exception) {
                    // Any failure is only printed; the user gets no feedback, and invoke returns
                    // normally.
                    e.printStackTrace()
                }
            }
        }
    }
}
