/*
 * Routes fuel-search states, view-model effects and events from other screens to the view sections
 * of a FindFuelFragment, with one handler instance for each kind of value. The caseIndex fixed at
 * construction picks the branch of invoke, and that branch casts the value to the one type it
 * expects, so a value of another type throws. Most branches read a nullable section from the
 * fragment and change nothing when it is null, then reach views through bindingHolder, which may
 * also be null. Deferred work runs as named jobs registered on the fragment's lifecycleScope or
 * the view model's viewModelScope, and case 16 reuses cases 6, 7 and 14 by building new handlers
 * with those indexes.
 */
package com.brarilia.brarilia.fuelsearch.fragment

import com.brarilia.brarilia.databinding.FragmentFindFuelBinding
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.extensions.closeSoftKeyboard
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.brarilia.brarilia.R
import com.brarilia.brarilia.account.fragment.CarrierCollectorDialog
import com.brarilia.brarilia.admintools.event.AdminToolsEvent
import com.brarilia.brarilia.admintools.event.AdminToolsToggleEvent
import com.brarilia.brarilia.analytics.ChooseTruckStopFromList
import com.brarilia.brarilia.analytics.GenericEvent
import com.brarilia.brarilia.card.fragment.BrariliaCardFaqFragment
import com.brarilia.brarilia.checkout.event.CheckoutCompletedEvent
import com.brarilia.brarilia.checkout.event.CheckoutDismissed
import com.brarilia.brarilia.checkout.event.CheckoutEvent
import com.brarilia.brarilia.checkout.event.CheckoutEventCancel
import com.brarilia.brarilia.common.intent.RedirectToPlayStore
import com.brarilia.brarilia.common.timeutils.Durations
import com.brarilia.brarilia.dashboard.event.RefreshDashboardEvent
import com.brarilia.brarilia.domain.announcements.entity.AnnouncementEntity
import com.brarilia.brarilia.domain.geoservices.entity.PointEntity
import com.brarilia.brarilia.extensions.hapticFeedback
import com.brarilia.brarilia.extensions.maps.animateTo
import com.brarilia.brarilia.extensions.widget.hasContent
import com.brarilia.brarilia.extensions.widget.hideKeyboard
import com.brarilia.brarilia.extensions.widget.setOnSafeClickListener
import com.brarilia.brarilia.extensions.widget.setVisibilityFlag
import com.brarilia.brarilia.extensions.widget.showKeyboard
import com.brarilia.brarilia.extensions.widget.stringFor
import com.brarilia.brarilia.extensions.widget.visible
import com.brarilia.brarilia.fuelsearch.adapter.OptimizedRouteAdapter
import com.brarilia.brarilia.fuelsearch.adapter.TruckStopDetailsAdapter
import com.brarilia.brarilia.fuelsearch.adapter.actions.RouteAction
import com.brarilia.brarilia.fuelsearch.adapter.actions.TruckStopDetailsAction
import com.brarilia.brarilia.fuelsearch.adapter.model.LoadingItem
import com.brarilia.brarilia.fuelsearch.event.TruckStopSelectedEvent
import com.brarilia.brarilia.fuelsearch.fragment.map.WeighStationPins
import com.brarilia.brarilia.fuelsearch.fragment.state.FindFuelFragmentViewState
import com.brarilia.brarilia.fuelsearch.fragment.viewsection.FindFuelViewHelper
import com.brarilia.brarilia.fuelsearch.fragment.viewsection.MapSectionController
import com.brarilia.brarilia.fuelsearch.fragment.viewsection.SearchedPlaceCoroutine
import com.brarilia.brarilia.fuelsearch.fragment.viewsection.MapModeTabCallback
import com.brarilia.brarilia.fuelsearch.model.CommonRouteItem
import com.brarilia.brarilia.fuelsearch.model.FilterItem
import com.brarilia.brarilia.fuelsearch.model.FuelSearchResult
import com.brarilia.brarilia.fuelsearch.model.OptimizedRouteUiModel
import com.brarilia.brarilia.fuelsearch.model.PlaceUiModel
import com.brarilia.brarilia.fuelsearch.model.WeighStationMarkerExtras
import com.brarilia.brarilia.fuelsearch.viewmodel.state.AnnouncementDisabledState
import com.brarilia.brarilia.fuelsearch.viewmodel.state.AppendLoadState
import com.brarilia.brarilia.fuelsearch.viewmodel.state.EndOfPagingState
import com.brarilia.brarilia.fuelsearch.viewmodel.state.NearbyPlacesPage
import com.brarilia.brarilia.fuelsearch.viewmodel.state.NearbyTruckStopsPage
import com.brarilia.brarilia.fuelsearch.viewmodel.state.PrependLoadState
import com.brarilia.brarilia.fuelsearch.viewmodel.state.RefreshLoadState
import com.brarilia.brarilia.fuelsearch.viewmodel.state.SearchPlacesPage
import com.brarilia.brarilia.fuelsearch.viewmodel.state.SearchTruckStopsPage
import com.brarilia.brarilia.fuelsearch.viewmodel.state.AnnouncementSelected
import com.brarilia.brarilia.fuelsearch.viewmodel.state.CenterReset
import com.brarilia.brarilia.fuelsearch.viewmodel.state.CompleteProfilePopup
import com.brarilia.brarilia.fuelsearch.viewmodel.state.FoundPoint
import com.brarilia.brarilia.fuelsearch.viewmodel.state.FuelSearchCommand
import com.brarilia.brarilia.fuelsearch.viewmodel.state.FuelSearchEffect
import com.brarilia.brarilia.fuelsearch.viewmodel.state.FuelSearchEvent
import com.brarilia.brarilia.fuelsearch.viewmodel.state.FuelSearchFilter
import com.brarilia.brarilia.fuelsearch.viewmodel.state.InvitationAcceptedPopup
import com.brarilia.brarilia.fuelsearch.viewmodel.state.LoadingState
import com.brarilia.brarilia.fuelsearch.viewmodel.state.LocationFound
import com.brarilia.brarilia.fuelsearch.viewmodel.state.LocationHidden
import com.brarilia.brarilia.fuelsearch.viewmodel.state.LocationLoading
import com.brarilia.brarilia.fuelsearch.viewmodel.state.LocationTarget
import com.brarilia.brarilia.fuelsearch.viewmodel.state.BrariliaCardFaqPopup
import com.brarilia.brarilia.fuelsearch.viewmodel.state.NearbyPlacesFound
import com.brarilia.brarilia.fuelsearch.viewmodel.state.NearbyTruckStopsFound
import com.brarilia.brarilia.fuelsearch.viewmodel.state.NoNearbyPlaces
import com.brarilia.brarilia.fuelsearch.viewmodel.state.NoNearbyTruckStops
import com.brarilia.brarilia.fuelsearch.viewmodel.state.NoSearchedPlaces
import com.brarilia.brarilia.fuelsearch.viewmodel.state.NoSearchedTruckStops
import com.brarilia.brarilia.fuelsearch.viewmodel.state.FuelSearchBase
import com.brarilia.brarilia.fuelsearch.viewmodel.state.ClearSearchState
import com.brarilia.brarilia.fuelsearch.viewmodel.state.PlaceSelected
import com.brarilia.brarilia.fuelsearch.viewmodel.state.PlacesSearchLoading
import com.brarilia.brarilia.fuelsearch.viewmodel.state.PopupState
import com.brarilia.brarilia.fuelsearch.viewmodel.state.PushNotificationPopup
import com.brarilia.brarilia.fuelsearch.viewmodel.state.RecommendationsCleared
import com.brarilia.brarilia.fuelsearch.viewmodel.state.RecommendationsIdle
import com.brarilia.brarilia.fuelsearch.viewmodel.state.RecommendationsLoaded
import com.brarilia.brarilia.fuelsearch.viewmodel.state.RecommendationsLoading
import com.brarilia.brarilia.fuelsearch.viewmodel.state.RecommendationsPaused
import com.brarilia.brarilia.fuelsearch.viewmodel.state.RecommendationsVisibleState
import com.brarilia.brarilia.fuelsearch.viewmodel.state.RecommendationsResetState
import com.brarilia.brarilia.fuelsearch.viewmodel.state.RecommendationsState
import com.brarilia.brarilia.fuelsearch.viewmodel.state.ReferralPopup
import com.brarilia.brarilia.fuelsearch.viewmodel.state.ResultHandlerState
import com.brarilia.brarilia.fuelsearch.viewmodel.state.SearchedPlacesFound
import com.brarilia.brarilia.fuelsearch.viewmodel.state.SearchedTruckStopsFound
import com.brarilia.brarilia.fuelsearch.viewmodel.state.ToggleState
import com.brarilia.brarilia.fuelsearch.viewmodel.state.TruckStopChoice
import com.brarilia.brarilia.fuelsearch.viewmodel.state.TruckStopsFound
import com.brarilia.brarilia.fuelsearch.viewmodel.state.TruckStopsHidden
import com.brarilia.brarilia.fuelsearch.viewmodel.state.TruckStopsLoading
import com.brarilia.brarilia.fuelsearch.viewmodel.state.TruckStopsUpdated
import com.brarilia.brarilia.fuelsearch.viewmodel.state.WeighStationState
import com.brarilia.brarilia.fuelsearch.viewmodel.state.WeighStationsEmpty
import com.brarilia.brarilia.fuelsearch.viewmodel.state.WeighStationsHidden
import com.brarilia.brarilia.fuelsearch.viewmodel.state.WeighStationsLoaded
import com.brarilia.brarilia.fuelsearch.viewmodel.state.WeighStationsLoading
import com.brarilia.brarilia.invitationaccepted.fragment.InvitationAcceptedFragment
import com.brarilia.brarilia.location.dialog.LocationPermissionDialog
import com.brarilia.brarilia.location.dialog.MapLocationRequiredDialog
import com.brarilia.brarilia.maps.extension.getVisibleBoundsCenter
import com.brarilia.brarilia.parking.fragment.ExplainerDialogFragment
import com.brarilia.brarilia.pushnotification.dialog.NotificationPermissionDialog
import com.brarilia.brarilia.referral.fragment.ReferralDialogFragment
import com.brarilia.brarilia.settings.event.AccountDeletedEvent
import com.brarilia.brarilia.settings.event.RegistrationCompleteEvent
import com.brarilia.brarilia.settings.event.SettingsChangedEvent
import com.brarilia.brarilia.settings.event.SettingsEvent
import com.brarilia.brarilia.truckstop.TruckStopDetailsActivity
import com.brarilia.brarilia.truckstop.model.TruckStopMinimalUiModel
import com.brarilia.brarilia.truckstop.fragment.TruckStopMiniCardFragment
import com.brarilia.brarilia.weighstations.fragment.WeighStationMiniDetailsFragment
import com.brarilia.brarilia.weighstations.fragment.WeighStationsBackgroundLocationExplainerFullScreenDialog
import com.brarilia.brarilia.widget.recyclerview.RecyclerDragState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A single function object whose behavior depends only on caseIndex. Cases 20, 23, 24, 27 and 28
 * delegate to the handler methods below. Any index without its own branch, 29 included, falls to
 * the last branch, which expects a RouteAction.
 */
class FindFuelEventHandler(
    @JvmField val fragment: FindFuelFragment,
    @JvmField val caseIndex: Int,
) : (Any?) -> Unit {

    /**
     * Builds the same handler as the primary constructor, with the index given first.
     */
    constructor(caseIndex: Int, fragment: FindFuelFragment, helper: FindFuelViewHelper) : this(fragment, caseIndex)

    /** The route-state handler (case 20), as FindFuelStateConsumer makes it for handleRouteState. */
    constructor(fragment: FindFuelFragment) : this(fragment, 20)

    /**
     * The value must be a FuelSearchResult. Returns Unit when a route was shown. Returns null when
     * bottomDrawerSection is null or the result matches neither branch.
     */
    fun handleRouteState(value: Any?): Any? {
        // The cast accepts only a FuelSearchResult. Null or any other type throws before anything
        // is changed.
        val route = value as FuelSearchResult
        when (route) {
            is CommonRouteItem -> {
                // Both branches follow the same order: hide popular routes, hide the other route
                // list, hide the weigh-station and truck-stop sections, fill the list, show it,
                // show the settings button, then recompute the peek height. With no drawer section
                // nothing changes and control falls through to return null.
                val section = fragment.bottomDrawerSection
                if (section != null) {
                    val truckStops = route.truckStops
                    // All view lookups in this branch go through this cast value of section.a_3,
                    // not through the handler's fragment field.
                    val target = section.a_3 as FindFuelFragment
                    target.popularRoutesSection?.hidePopularRoutes()
                    // The optimized-route list, which the other branch fills and shows, is hidden
                    // so that only this branch's list remains.
                    section.setRouteStopsVisible(false, false)
                    target.bindingHolder?.q()?.sectionWeighStations?.root?.setVisibilityFlag(false)
                    target.bindingHolder?.q()?.sectionTruckStops?.setVisibilityFlag(false)
                    val recyclerView = target.bindingHolder?.q()?.sectionRoute?.recyclerTruckStops
                    // Safe cast: when the recycler is absent or holds another adapter type, the
                    // list is not refilled, but the section is still shown and the peek height
                    // updated.
                    val detailAdapter = recyclerView?.adapter as? TruckStopDetailsAdapter
                    if (detailAdapter != null) {
                        // The refill is posted as a named job on Dispatchers.Main, so it normally
                        // runs only after this method has already made the section visible and
                        // recomputed the peek height.
                        target.registerJob(
                            "updateAllTruckStopsRouteList",
                            target.lifecycleScope.launch(Dispatchers.Main) {
                                // The adapter's own list is replaced in place, cleared and then
                                // refilled, followed by a full notifyDataSetChanged because no
                                // per-item diff is computed. An empty truckStops leaves the list
                                // empty.
                                detailAdapter.truckStops.clear()
                                detailAdapter.truckStops.addAll(truckStops)
                                detailAdapter.notifyDataSetChanged()
                            },
                        )
                    }
                    section.setTruckStopsVisible(true, false)
                    target.bindingHolder?.q()?.sectionRoute?.buttonSettings?.setVisibilityFlag(true)
                    // Recomputed after both visibility changes, so the height reflects the set of
                    // sections that ends up shown.
                    section.updatePeekHeight()
                    return Unit
                }
            }

            is OptimizedRouteUiModel -> {
                val section = fragment.bottomDrawerSection
                if (section != null) {
                    val items = route.routeItems
                    val target = section.a_3 as FindFuelFragment
                    target.popularRoutesSection?.hidePopularRoutes()
                    section.setTruckStopsVisible(false, false)
                    target.bindingHolder?.q()?.sectionWeighStations?.root?.setVisibilityFlag(false)
                    target.bindingHolder?.q()?.sectionTruckStops?.setVisibilityFlag(false)
                    val views = target.bindingHolder
                    // With no bindings, or with q() returning null, neither the adapter nor the
                    // view model gets the items, yet the route list is still made visible below.
                    if (views != null) {
                        val sheet = views.q()
                        if (sheet != null) {
                            val recyclerRouteItems = sheet.sectionRoute.listRouteItems
                            com.facebook.appevents.internal.d.X(recyclerRouteItems)
                            (recyclerRouteItems.adapter as? OptimizedRouteAdapter)?.submitList(items.filterIsInstance<FilterItem>())
                            // The view model gets the unfiltered routeItems, while the adapter
                            // above got only FilterItem entries. Example: three FilterItem entries
                            // and two others give three rows but a stored route of five.
                            target.viewModel.setOptimizedRoute(items)
                        }
                    }
                    section.setRouteStopsVisible(true, false)
                    target.bindingHolder?.q()?.sectionRoute?.buttonSettings?.setVisibilityFlag(true)
                    section.updatePeekHeight()
                    return Unit
                }
            }
        }
        // Reached only when bottomDrawerSection is null, for either route type.
        return null
    }

    /**
     * Handles the reset states of the recommendations list (case 23). RecommendationsCleared
     * re-enables adapter events, stops loading and empties the list, while RecommendationsPaused
     * only sets ignoreAdapterEvents and leaves the shown items in place.
     */
    private fun handleListState(value: Any?): Any {
        when (value as RecommendationsResetState) {
            RecommendationsCleared -> {
                val section = fragment.recommendationsSection
                if (section != null) {
                    // ignoreAdapterEvents is reset here and in RecommendationsIdle;
                    // RecommendationsPaused is the only state in this file that sets it.
                    section.ignoreAdapterEvents = false
                    section.stopLoading()
                    val adapter = section.adapter()
                    adapter.stops.clear()
                    adapter.notifyDataSetChanged()
                }
            }

            RecommendationsPaused -> {
                fragment.recommendationsSection?.ignoreAdapterEvents = true
            }
        }
        return Unit
    }

    /**
     * Handles RecommendationsState values (case 24): placeholders while loading, loading stopped
     * when idle, and the loaded items handed to the section.
     */
    private fun handlePopularRoutesState(value: Any?): Any {
        // The cast allows null. A null value matches no named state and falls to the else branch,
        // which does nothing.
        when (val state = value as RecommendationsState?) {
            RecommendationsLoading -> {
                val section = fragment.recommendationsSection
                if (section != null) {
                    val views = section.fragment.bindingHolder
                    if (views != null) {
                        val sectionRecommendations = views.q().sectionRecommendations
                        val recycler = sectionRecommendations.recyclerView
                        // The empty-state text is hidden so it does not show alongside the
                        // placeholder rows.
                        sectionRecommendations.emptyText.visibility = View.GONE
                        recycler.visibility = View.VISIBLE
                        // Touch stays off while placeholders are shown; showRecommendations turns
                        // it back on.
                        recycler.touchEnabled = false
                        recycler.scrollToPosition(0)
                        // The stops are emptied here and refilled with placeholders just below,
                        // both through section.adapter(), and each change is followed by a full
                        // notifyDataSetChanged.
                        val adapter = section.adapter()
                        adapter.stops.clear()
                        adapter.notifyDataSetChanged()
                        // Five loading placeholders while the recommendations are fetched
                        val placeholders = (1..5).map { LoadingItem }
                        val loadingAdapter = section.adapter()
                        loadingAdapter.stops.clear()
                        loadingAdapter.stops.addAll(placeholders)
                        loadingAdapter.notifyDataSetChanged()
                    }
                }
            }

            // Ends loading without touching the list contents, unlike RecommendationsCleared,
            // which also empties the list.
            RecommendationsIdle -> {
                val section = fragment.recommendationsSection
                if (section != null) {
                    section.ignoreAdapterEvents = false
                    section.stopLoading()
                }
            }

            is RecommendationsLoaded -> {
                // The loaded items are passed on without the placeholder list being cleared here
                // first.
                fragment.recommendationsSection?.showRecommendations(state.items)
            }

            else -> Unit
        }
        return Unit
    }

    /**
     * Handles popup requests (case 27). Each kind opens at most one dialog of its own: it is shown
     * only while the fragment is RESUMED and that kind's delegate field is null, and the new
     * dialog is stored in the field before show is called. The invitation, referral and profile
     * popups also wait while mapDialogDelegate is set; the push and card popups do not check it.
     */
    private fun handlePopupState(value: Any?): Any {
        when (val state = value as PopupState) {
            is InvitationAcceptedPopup -> {
                val section = fragment.popupsSection
                if (section != null) {
                    val sectionFragment = (section.a_3 as FindFuelFragment)
                    val summary = state.summary
                    val invitation = state.invitation
                    // While an invitation dialog is still referenced, further
                    // InvitationAcceptedPopup states are ignored.
                    if (section.invitationDelegate == null) {
                        val views = sectionFragment.bindingHolder
                        if (views != null) {
                            val sectionPopups = (views.b_3 as FragmentFindFuelBinding).sectionPopups
                            // When the popups container already has content, the method returns
                            // early and this popup is dropped, before the RESUMED check is even
                            // reached.
                            if (sectionPopups.hasContent()) {
                                return Unit
                            }
                        }
                        if (section.mapDialogDelegate == null &&
                            sectionFragment.lifecycle.currentState == Lifecycle.State.RESUMED
                        ) {
                            val title = summary.title
                            val body = summary.body
                            val dialog = InvitationAcceptedFragment()
                            val bundle = Bundle()
                            // The dialog receives its text and invitation only through these three
                            // bundle keys: title, message and invitation.
                            bundle.putString("title", title)
                            bundle.putString("message", body)
                            bundle.putParcelable("invitation", invitation)
                            dialog.arguments = bundle
                            // Stored before show, so any InvitationAcceptedPopup arriving while
                            // this field stays non-null is ignored.
                            section.invitationDelegate = dialog
                            dialog.show(sectionFragment.childFragmentManager, "InvitationAcceptedDialogFragment")
                        }
                    }
                }
            }

            ReferralPopup -> {
                val section = fragment.popupsSection
                if (section != null) {
                    val sectionFragment = (section.a_3 as FindFuelFragment)
                    // All three must hold: the fragment is resumed, no referral dialog is
                    // referenced and no map dialog is open.
                    if (sectionFragment.lifecycle.currentState == Lifecycle.State.RESUMED &&
                        section.referralDelegate == null && section.mapDialogDelegate == null
                    ) {
                        val cards = sectionFragment.mapControlsSection
                        // With no map controls section the referral dialog is never shown. It is
                        // also held back while a truck-stop or weigh-station card is visible.
                        if (cards != null) {
                            val truckStopCard = cards.truckStopSheet
                            if (truckStopCard == null || !truckStopCard.isVisible) {
                                val weighStationCard = cards.weighStationSheet
                                if (weighStationCard == null || !weighStationCard.isVisible) {
                                    val dialog = ReferralDialogFragment()
                                    section.referralDelegate = dialog
                                    dialog.show(sectionFragment.childFragmentManager, "ReferralDialog")
                                }
                            }
                        }
                    }
                }
            }

            // Unlike the invitation branch, the RESUMED check comes first, so a fragment that is
            // not resumed never looks at the popups container.
            CompleteProfilePopup -> {
                val section = fragment.popupsSection
                if (section != null) {
                    val sectionFragment = (section.a_3 as FindFuelFragment)
                    if (sectionFragment.lifecycle.currentState == Lifecycle.State.RESUMED) {
                        val views = sectionFragment.bindingHolder
                        if (views != null) {
                            val sectionPopups = (views.b_3 as FragmentFindFuelBinding).sectionPopups
                            if (sectionPopups.hasContent()) {
                                return Unit
                            }
                        }
                        // Either an account dialog already referenced or an open map dialog blocks
                        // this one.
                        if (section.accountDelegate == null && section.mapDialogDelegate == null) {
                            val dialog = CarrierCollectorDialog()
                            section.accountDelegate = dialog
                            dialog.show(sectionFragment.childFragmentManager, "CompleteProfileDialog")
                        }
                    }
                }
            }

            PushNotificationPopup -> {
                val section = fragment.popupsSection
                if (section != null) {
                    val sectionFragment = (section.a_3 as FindFuelFragment)
                    val resumed = Lifecycle.State.RESUMED
                    // All conditions must hold. The POST_NOTIFICATIONS runtime permission exists
                    // only from Android 13 (TIRAMISU), hence the SDK check.
                    // shouldShowRequestPermissionRationale is false both before the first request
                    // and after a permanent denial, so either case lets the upsell dialog open
                    // while notifications are disabled.
                    if (sectionFragment.lifecycle.currentState == resumed &&
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                        !section.pushNotifications.notificationManager.areNotificationsEnabled() &&
                        !sectionFragment.shouldShowRequestPermissionRationale("android.permission.POST_NOTIFICATIONS") &&
                        sectionFragment.lifecycle.currentState == resumed &&
                        section.pushDialogDelegate == null
                    ) {
                        val dialog = NotificationPermissionDialog()
                        section.pushDialogDelegate = dialog
                        dialog.show(sectionFragment.childFragmentManager, "PushNotificationPermissionUpsellDialog")
                    }
                }
            }

            BrariliaCardFaqPopup -> {
                val section = fragment.popupsSection
                if (section != null) {
                    val sectionFragment = (section.a_3 as FindFuelFragment)
                    // Unlike the other popups, mapDialogDelegate is not checked, so this can open
                    // while another dialog is showing.
                    if (sectionFragment.lifecycle.currentState == Lifecycle.State.RESUMED &&
                        section.cardDelegate == null
                    ) {
                        val dialog = BrariliaCardFaqFragment()
                        section.cardDelegate = dialog
                        dialog.show(sectionFragment.childFragmentManager, "BrariliaCardFaqDialog")
                        // After showing, a named view-model job records that the FAQ dialog was
                        // viewed. It runs on viewModelScope, so it is not tied to the fragment's
                        // view lifecycle.
                        val viewModel = sectionFragment.viewModel
                        viewModel.registerJob(
                            "set-brarilia-card-faq-dialog-viewed",
                            viewModel.viewModelScope.launch {
                                viewModel.setBrariliaCardFaqDialogViewed()
                            },
                        )
                    }
                }
            }
        }
        return Unit
    }

    /**
     * Handles recycler drag states (case 28): only DRAG_STARTED closes the soft keyboard, and
     * every other state is ignored.
     */
    private fun handleRecyclerAction(value: Any?): Any {
        when (value as RecyclerDragState) {
            RecyclerDragState.DRAG_STARTED -> fragment.closeSoftKeyboard()
            else -> Unit
        }
        return Unit
    }

    /**
     * Dispatches on caseIndex. Each branch assumes the value type that belongs to its index, and
     * the results of the delegated handler methods are discarded because invoke returns Unit.
     */
    override fun invoke(value: Any?) {
        when (caseIndex) {
        0 -> {
            // Case 0 wires a newly attached child fragment to the section that receives its
            // callbacks. The first matching branch wins, so below Android 13 a
            // NotificationPermissionDialog gets no listener, and below Android 10 a
            // LocationPermissionDialog gets none, because no later branch matches them.
            val childFragment = value as Fragment
            val sdkInt = Build.VERSION.SDK_INT
            if (sdkInt >= Build.VERSION_CODES.TIRAMISU && childFragment is NotificationPermissionDialog) {
                childFragment.listener = fragment.popupsSection
            } else if (sdkInt >= Build.VERSION_CODES.Q && childFragment is LocationPermissionDialog) {
                childFragment.listener = fragment.popupsSection
            } else if (sdkInt >= Build.VERSION_CODES.Q &&
                childFragment is WeighStationsBackgroundLocationExplainerFullScreenDialog
            ) {
                // The background-location explainer reports to mapModeSection; the two mini cards
                // below report to mapControlsSection, and the remaining dialogs to popupsSection.
                childFragment.callback = fragment.mapModeSection
            } else if (childFragment is TruckStopMiniCardFragment) {
                childFragment.listener = fragment.mapControlsSection
            } else if (childFragment is WeighStationMiniDetailsFragment) {
                childFragment.listener = fragment.mapControlsSection
            } else if (childFragment is ReferralDialogFragment) {
                childFragment.listener = fragment.popupsSection
            } else if (childFragment is InvitationAcceptedFragment) {
                childFragment.listener = fragment.popupsSection
            } else if (childFragment is CarrierCollectorDialog) {
                childFragment.listener = fragment.popupsSection
            } else if (childFragment is MapLocationRequiredDialog) {
                childFragment.listener = fragment.popupsSection
            }
            Unit
        }

        1 -> {
            val action = value as TruckStopDetailsAction
            // Case 1 tracks the list choice first, then opens the details screen for the stop with
            // the fragment's current map mode.
            fragment.analytics.track(ChooseTruckStopFromList.chooseTruckStopFromList)
            val truckStop = action.truckStop
            val context = fragment.requireContext()
            fragment.startActivity(
                TruckStopDetailsActivity.createIntent(context, truckStop, mapMode = fragment.currentMapMode()),
            )
            Unit
        }

        2 -> {
            // A value of another type fails this cast; null passes it and is then rejected by the
            // explicit throw.
            val state = value as WeighStationState?
            if (state !is WeighStationState) {
                throw NoWhenBranchMatchedException()
            }
            val weighStation = state.weighStation
            if (state.routePlannerActive) {
                // With the route planner active, only the selection is stored. When weigh-station
                // pins are next drawn, a stored selection marks its pin as selected and opens its
                // mini card.
                fragment.selectedWeighStation = weighStation
            } else {
                // Without the route planner, the view switches to location search in map mode with
                // the weigh station as the model.
                val map = FindFuelFragmentViewState.ViewMode.Map(model = weighStation)
                fragment.updateViewState(FindFuelFragmentViewState.LocationSearch(map))
            }
            Unit
        }

        3 -> {
            // Case 3 hands a complete view state to the fragment unchanged; null fails the
            // non-null cast.
            fragment.updateViewState(value as FindFuelFragmentViewState)
            Unit
        }

        4 -> {
            when (val state = value as FuelSearchEvent) {
                is AnnouncementSelected -> {
                    // Case 4 fills or hides the map's announcement banner. Both nature branches
                    // set the same news icon, title and message; they differ only in the submit
                    // button.
                    val section = fragment.mapSection
                    if (section != null) {
                        val announcement = state.announcement
                        val announcementFragment = section.fragment
                        val views = announcementFragment.bindingHolder
                        if (views != null) {
                            val sectionAnnouncement = (views.b_3 as FragmentFindFuelBinding).sectionMap.sectionAnnouncement
                            val content = sectionAnnouncement.sectionCommonAnnouncement
                            val textMessage = content.textAnnouncementMessage
                            val root = content.root
                            val textTitle = content.textAnnouncementTitle
                            val buttonSubmit = content.buttonSubmit
                            val imageIcon = content.imageNew
                            // Only UPGRADE shows the submit button, which opens the app's store page.
                            // Every other nature hides the button.
                            when (announcement.nature) {
                                AnnouncementEntity.Nature.UPGRADE -> {
                                    imageIcon.setImageDrawable(ContextCompat.getDrawable(root.context, R.drawable.ic_news))
                                    textTitle.text = announcement.title
                                    textTitle.visibility = View.VISIBLE
                                    textMessage.text = announcement.message
                                    // The store page opened uses the package name from the
                                    // app_main_package string resource, not anything in the
                                    // announcement.
                                    buttonSubmit.setOnSafeClickListener {
                                        RedirectToPlayStore.perform(
                                            root.context,
                                            announcementFragment.getString(R.string.app_main_package),
                                        )
                                    }
                                    buttonSubmit.visibility = View.VISIBLE
                                    root.visibility = View.VISIBLE
                                }

                                else -> {
                                    imageIcon.setImageDrawable(ContextCompat.getDrawable(root.context, R.drawable.ic_news))
                                    textTitle.text = announcement.title
                                    textMessage.text = announcement.message
                                    textTitle.visibility = View.VISIBLE
                                    buttonSubmit.visibility = View.GONE
                                    root.visibility = View.VISIBLE
                                }
                            }
                            // Both the inner content root and the outer announcement root end up
                            // visible; AnnouncementDisabledState hides only the outer one.
                            sectionAnnouncement.root.visibility = View.VISIBLE
                        }
                    }
                }

                AnnouncementDisabledState -> {
                    val section = fragment.mapSection
                    if (section != null) {
                        val views = section.fragment.bindingHolder
                        if (views != null) {
                            val root = (views.b_3 as FragmentFindFuelBinding).sectionMap.sectionAnnouncement.root
                            root.visibility = View.GONE
                        }
                    }
                }
            }
            Unit
        }

        5 -> {
            // Parking explainer is shown once parking becomes available
            if ((value as Boolean?) == true) {
                val section = fragment.mapModeSection
                if (section != null) {
                    val sectionFragment = section.fuelFragment
                    ExplainerDialogFragment().show(sectionFragment.childFragmentManager, "ParkingExplainerDialog")
                }
            }
            Unit
        }

        6 -> {
            when (val state = value as FuelSearchFilter) {
                // Case 6 handles weigh-station results. Loading clears the map error and shows the
                // map's loading indicator; the drawer title switches to the loading text only
                // while pendingWeighStations is set.
                WeighStationsLoading -> {
                    fragment.popupsSection?.showMapError(false)
                    fragment.mapSection?.showLoading()
                    val bottomDrawerSection = fragment.bottomDrawerSection
                    if (bottomDrawerSection != null) {
                        val target = bottomDrawerSection.a_3 as FindFuelFragment
                        val layers = target.mapModeSection
                        if (layers != null && layers.pendingWeighStations) {
                            val sheet = target.bindingHolder?.q()
                            if (sheet != null) {
                                val textTitle = sheet.textSearchResultTitle
                                textTitle.text = stringFor(R.string.title_loading_weigh_stations, textTitle)
                            }
                        }
                        // Cleared whenever the drawer section exists, even when the title was not
                        // changed, so the loading title is set at most once per pending request.
                        target.mapModeSection?.pendingWeighStations = false
                    }
                }

                WeighStationsEmpty -> {
                    val mapSection = fragment.mapSection
                    if (mapSection != null) {
                        val mapFragment = mapSection.fragment
                        mapSection.hideLoading()
                        mapSection.clearTruckStopCollection()
                        val message = mapFragment.getString(R.string.title_no_weigh_stations_here)
                        val duration = Durations.SHORT
                        // A pending showMapToast job is cancelled before the new short toast is
                        // shown. isToastShown is set so that later TruckStopsLoading states show
                        // the map loading indicator instead of the search-area button.
                        mapFragment.cancelJob("showMapToast")
                        mapSection.isToastShown = true
                        MapSectionController.showToastAsync(mapSection, message, duration)
                    }
                    val bottomDrawerSection = fragment.bottomDrawerSection
                    if (bottomDrawerSection != null) {
                        val target = bottomDrawerSection.a_3 as FindFuelFragment
                        val sheet = target.bindingHolder?.q()
                        if (sheet != null) {
                            val sectionWeighStations = sheet.sectionWeighStations
                            val adapter = bottomDrawerSection.getWeighStationAdapter()
                            // The drawer list becomes a new empty list, and
                            // getQuantityString(weigh_stations, 0, 0) picks the plural form for
                            // zero and formats 0 into the title.
                            adapter.weighStations = arrayListOf()
                            adapter.notifyDataSetChanged()
                            sectionWeighStations.textEmptyWeighStations.visible()
                            sheet.textSearchResultTitle.text =
                                target.resources.getQuantityString(R.plurals.weigh_stations, 0, 0)
                        }
                    }
                }

                is WeighStationsLoaded -> {
                    // Pins are drawn right away on the map, while the drawer list is filled later
                    // in a named main-thread job.
                    fragment.popupsSection?.showMapError(false)
                    val mapSection = fragment.mapSection
                    if (mapSection != null) {
                        mapSection.hideLoading()
                        val filteredWeighStations = state.weighStations
                        mapSection.clearTruckStopCollection()
                        val target = mapSection.fragment
                        // An exception stops the loop, so pins after the failing station are not
                        // drawn. It is logged rather than rethrown, and the drawer is still
                        // updated below.
                        try {
                            for (station in filteredWeighStations) {
                                val entity = station.entity
                                // Selected when it is the highlighted pin or the station the fragment waits to show
                                val isSelected = mapSection.selectedMarkerTag == entity.id ||
                                    target.selectedWeighStation?.entity?.id == entity.id
                                // The marker's tag carries the station together with its selected
                                // flag.
                                val currentMarkerExtras = WeighStationMarkerExtras(station, isSelected)
                                val markerOptions = MarkerOptions()
                                    .position(station.location)
                                    .icon(WeighStationPins.pinDescriptorFor(station, isSelected))
                                    .zIndex(1.0f)
                                // The weigh-station pins are the markers of the map section's own
                                // collection, whose taps the fragment handles.
                                val marker = mapSection.truckStopCollection?.addMarker(markerOptions)
                                marker?.tag = currentMarkerExtras
                                if (marker != null && isSelected) {
                                    // Reassigned for each selected station, so when two stations
                                    // match, e.g. one by selectedMarkerTag and another by
                                    // selectedWeighStation, the last one drawn stays selected.
                                    mapSection.selectedMarkerTag = entity.id
                                    mapSection.selectedMarker = marker
                                    // The mini card opens only for a station selected through the
                                    // fragment. A pin selected only through selectedMarkerTag
                                    // is highlighted without opening the card.
                                    if (target.selectedWeighStation != null) {
                                        target.mapControlsSection?.dismissTruckStopSheet()
                                        target.mapControlsSection?.showWeighStationDelayed(station)
                                        // selectedWeighStation is not cleared here after the card
                                        // is opened.
                                        target.requireContext().hapticFeedback()
                                    }
                                }
                            }
                        } catch (exception: Exception) {
                            mapSection.logger.logCollectingEnvironmentData(
                                "Something went wrong when drawing Weigh Pins on the map - $exception",
                            )
                        }
                    }

                    val bottomDrawerSection = fragment.bottomDrawerSection
                    if (bottomDrawerSection != null) {
                        val stations = state.weighStations
                        val target = bottomDrawerSection.a_3 as FindFuelFragment
                        target.registerJob(
                            "showWeighStationsState",
                            target.lifecycleScope.launch(Dispatchers.Main) {
                                // The bindings are read when the job runs; if bindingHolder or q()
                                // is null by then, the job returns without changes.
                                val sheet = target.bindingHolder?.q() ?: return@launch
                                val adapter = bottomDrawerSection.getWeighStationAdapter()
                                // The adapter gets a copy of the list. Example: three stations
                                // hide the empty text and set the title to the plural form for 3;
                                // zero stations show the empty text.
                                adapter.weighStations = ArrayList(stations)
                                adapter.notifyDataSetChanged()
                                val sectionWeighStations = sheet.sectionWeighStations
                                sectionWeighStations.textEmptyWeighStations.setVisibilityFlag(stations.isEmpty())
                                sheet.textSearchResultTitle.text =
                                    target.resources.getQuantityString(R.plurals.weigh_stations, stations.size, stations.size)
                            },
                        )
                    }
                }

                // Hidden clears the markers and shows the map error, leaving the drawer list as it
                // was.
                WeighStationsHidden -> {
                    val mapSection = fragment.mapSection
                    if (mapSection != null) {
                        mapSection.hideLoading()
                        mapSection.clearTruckStopCollection()
                    }
                    fragment.popupsSection?.showMapError(true)
                }
            }
            Unit
        }

        7 -> {
            // Case 7 follows the location lookup: loading, a found place, a target point, or
            // hidden.
            when (val state = value as LoadingState) {
                LocationLoading -> {
                    fragment.popupsSection?.showMapError(false)
                    fragment.mapSection?.showLoading()
                }

                is LocationFound -> {
                    // The found place is the searched place; the search bar shows it in the
                    // location input.
                    fragment.searchBarSection?.updateSearchFields()
                    val location = state.selection.placeEntity.location
                    // A place without a location leaves the camera where it is, though the search
                    // fields have already been updated.
                    val latLng = if (location != null) LatLng(location.latitude, location.longitude) else null
                    if (latLng != null) {
                        val mapSection = fragment.mapSection
                        // Set before zooming, here and in FoundPoint; LocationTarget zooms without
                        // setting it.
                        mapSection?.isCalledByCallback = true
                        mapSection?.zoomMapCameraToArea(latLng, 50.0, null)
                    }
                }

                is LocationTarget -> {
                    // Zooms with the same 50.0 as LocationFound, but passes a MapModeTabCallback
                    // for the fragment.
                    fragment.mapSection?.zoomMapCameraToArea(state.target, 50.0, MapModeTabCallback(fragment))
                }

                LocationHidden -> {
                    fragment.mapSection?.hideLoading()
                    // Hidden stops the loading indicator and shows the map error, like the other
                    // hidden states.
                    fragment.popupsSection?.showMapError(true)
                }
            }
            Unit
        }

        8 -> {
            // Case 8 accepts only null; any other value throws ClassCastException before stations
            // are reloaded.
            if (value != null) {
                throw ClassCastException()
            }
            fragment.viewModel.reloadStations()
            Unit
        }

        9 -> {
            // Case 9 reloads for any RefreshDashboardEvent or null; the cast only rejects other
            // types.
            value as RefreshDashboardEvent?
            fragment.viewModel.reloadStations()
            Unit
        }

        10 -> {
            // A completed checkout closes both mini cards and reloads stations. Dismiss and cancel
            // do nothing. Any other event, null included, starts the named loadMapPopups job on
            // the view model's dispatcher.
            val event = value as CheckoutEvent?
            if (event is CheckoutCompletedEvent) {
                fragment.mapControlsSection?.dismissTruckStopSheet()
                fragment.mapControlsSection?.dismissWeighStationSheet()
                fragment.viewModel.reloadStations()
            } else if (event !is CheckoutDismissed && event !is CheckoutEventCancel) {
                val viewModel = fragment.viewModel
                viewModel.registerJob(
                    "loadMapPopups",
                    viewModel.viewModelScope.launch(viewModel.dispatcher) {
                        viewModel.fetchMapPopups()
                    },
                )
            }
            Unit
        }

        11 -> {
            when (value as SettingsEvent) {
                is RegistrationCompleteEvent -> {
                    val mapSection = fragment.mapSection
                    if (mapSection != null) {
                        val mapFragment = mapSection.fragment
                        // The map reload runs in the map fragment's lifecycleScope, so it is
                        // cancelled with that lifecycle: the map is cleared and its stations
                        // loaded again for the registered account.
                        mapFragment.lifecycleScope.launch {
                            mapSection.resetMap()
                            mapFragment.viewModel.reloadStations()
                        }
                    }
                }

                is AccountDeletedEvent -> {
                    // Account deletion drops the applied filters and shows the filter section
                    // before the reload is requested.
                    fragment.viewModel.appliedFilters = null
                    fragment.filterSection?.showFilterSection()
                    fragment.viewModel.reloadStations()
                }

                // Settings changes need no update here.
                SettingsChangedEvent -> Unit
            }
            Unit
        }

        12 -> {
            when (val state = value as FuelSearchCommand) {
                is PlaceSelected -> {
                    // Case 12 writes the selected place's label into the input from views.y(),
                    // after hiding its keyboard. A current place uses its title resource; searched
                    // places and truck stops use their stored names.
                    val searchSection = fragment.searchSection
                    if (searchSection != null) {
                        val place = state.place
                        val views = searchSection.fragment.bindingHolder
                        if (views != null) {
                            val input = views.y()
                            if (input != null) {
                                input.hideKeyboard(false)
                                val text = when (place) {
                                    is PlaceUiModel.CurrentPlaceUiModel -> stringFor(place.titleRes, input)
                                    is PlaceUiModel.SearchedPlaceUiModel -> place.name
                                    is PlaceUiModel.TruckStopModel -> place.truckStop.name
                                }
                                input.setText(text)
                            }
                        }
                    }
                }

                // Empties the same input's text without changing focus or the keyboard.
                ClearSearchState -> {
                    val searchSection = fragment.searchSection
                    if (searchSection != null) {
                        val views = searchSection.fragment.bindingHolder
                        if (views != null) {
                            val input = views.y()
                            if (input != null) {
                                input.text?.clear()
                            }
                        }
                    }
                }
            }
            Unit
        }

        13 -> {
            // Null passes this cast and is then rejected by the explicit throw; other types fail
            // the cast.
            val truckStopSelected = value as TruckStopSelectedEvent?
            if (truckStopSelected == null) {
                throw NoWhenBranchMatchedException()
            }
            val updatedTruckStop = truckStopSelected.truckstop
            // The map marker is updated even when the drawer list holds no matching stop.
            fragment.mapSection?.updateMarkers(listOf(updatedTruckStop.entity))
            val bottomDrawerSection = fragment.bottomDrawerSection
            if (bottomDrawerSection != null) {
                val adapter = bottomDrawerSection.getTruckStopAdapter()
                val existingStations = adapter.truckStops
                val oldTruckStop = existingStations.firstOrNull { it.entity.id == updatedTruckStop.entity.id }
                // The drawer entry with the same entity id is replaced in place and only its row
                // redrawn. When none matches, firstOrNull gives null, indexOf(null) gives -1 and
                // the list is unchanged. Example: updated id 42 found at index 3 replaces element
                // 3 and notifies position 3.
                val index = existingStations.indexOf(oldTruckStop)
                if (index > -1) {
                    existingStations[index] = updatedTruckStop
                    adapter.notifyItemChanged(index)
                }
            }
            Unit
        }

        14 -> {
            when (val state = value as FuelSearchEffect) {
                is FoundPoint -> {
                    // Case 14 moves the camera for view-model effects: to a found point, or back
                    // to the default location.
                    val mapSection = fragment.mapSection
                    if (mapSection != null) {
                        val mapFragment = mapSection.fragment
                        val point = state.point
                        mapSection.isCalledByCallback = true
                        // Only the first FoundPoint frames the fragment's zoom radius around the
                        // point. After it the flag stays true, so every later point animates with
                        // zoom 5.0.
                        if (!mapSection.setupSearchForMapData) {
                            mapSection.zoomMapCameraToArea(point, mapFragment.zoomRadius, MapModeTabCallback(mapFragment))
                        } else {
                            mapFragment.map?.animateTo(point, 5.0f)
                        }
                        // Set even when map was null and no animation ran.
                        mapSection.setupSearchForMapData = true
                    }
                }

                is CenterReset -> {
                    fragment.mapSection?.showDefaultLocation()
                }
            }
            Unit
        }

        15 -> {
            // Only an enabled AdminToolsToggleEvent triggers a search; a disabling toggle, other
            // AdminToolsEvent values and null do nothing. The search uses the visible map's
            // center, the map section's radius and the current map mode, and is skipped when no
            // center is returned.
            val event = value as AdminToolsEvent?
            if (event is AdminToolsToggleEvent && event.enabled) {
                val mapSection = fragment.mapSection
                if (mapSection != null) {
                    val mapFragment = mapSection.fragment
                    val center = mapFragment.map.getVisibleBoundsCenter()
                    if (center != null) {
                        mapFragment.viewModel.searchTruckStopsInArea(
                            PointEntity(center.latitude, center.longitude),
                            mapSection.searchRadius,
                            mapFragment.currentMapMode(),
                        )
                    }
                }
            }
            Unit
        }

        16 -> {
            // The view model's map searches post what the map draws: its stops fill the drawer's list and the map.
            if (value is com.brarilia.brarilia.fuelsearch.viewmodel.state.DisplayMapContent) {
                // Only TruckStopModel entries become drawer stops; other place kinds are dropped.
                // Example: two TruckStopModel entries and one SearchedPlaceUiModel give a list of
                // two entities.
                val stops = value.truckStops.filterIsInstance<PlaceUiModel.TruckStopModel>().map { it.truckStop.entity }
                fragment.bottomDrawerSection?.loadTruckStops(stops, null, true)
                // Its weigh stations (a linked station, selectWeighStation) are drawn as the loaded ones are, the selected one with its card.
                if (value.weighStations.isNotEmpty()) FindFuelEventHandler(fragment, 6).invoke(WeighStationsLoaded(value.weighStations))
                // A searched place's map moves there, as a place picked in weigh-station mode does (LocationFound).
                (value.placeUiModel as? PlaceUiModel.SearchedPlaceUiModel)?.let { FindFuelEventHandler(fragment, 7).invoke(LocationFound(it)) }
                // The driver's location (near me, the my-location button): the map moves there, as moveToUserLocation's FoundPoint does.
                (value.placeUiModel as? PlaceUiModel.CurrentPlaceUiModel)?.entity?.let { FindFuelEventHandler(fragment, 14).invoke(FoundPoint(LatLng(it.latitude, it.longitude))) }
                // The map's popups are looked up once the stops arrive, as after TruckStopsUpdated below
                // (off the main thread: a first flag read initializes the experiments client synchronously).
                fragment.popupsSection?.takeUnless { it.hasActiveDelegates() }?.let { fragment.viewModel.run { launchJob("loadMapPopups", viewModelScope.launch(dispatcher) { fetchMapPopups() }) } }
            } else when (val mapState = value as ResultHandlerState) {
                is TruckStopsLoading -> {
                    // The map error is cleared in every case; with no map section nothing else
                    // happens.
                    fragment.popupsSection?.showMapError(false)
                    val mapSection = fragment.mapSection
                    // Until a toast has been shown (isToastShown is set only by the weigh-station
                    // and truck-stop empty toasts), loading shows the search-this-area prompt
                    // instead of the map loading indicator.
                    if (mapSection != null && !mapSection.isToastShown) {
                        // The button is found through the handler fragment's bindings; when
                        // bindingHolder is null, it is not shown.
                        fragment.bindingHolder?.let {
                            (it.b_3 as FragmentFindFuelBinding).sectionMap.buttonSearchArea.visible()
                        }
                    } else if (mapSection != null) {
                        mapSection.showLoading()
                    }
                }

                is TruckStopsFound -> {
                    val popups = fragment.popupsSection
                    if (popups != null) {
                        popups.showMapError(false)
                    }
                    fragment.mapSection?.hideLoading()
                    val truckStops = mapState.truckStops
                    // A non-null list updates the filter count, e.g. 12 stops set quantity 12, and
                    // an empty list sets 0 without a toast. Only a null list adds the long
                    // no-stops toast.
                    if (truckStops != null) {
                        val filterSection = fragment.filterSection
                        if (filterSection != null) {
                            val quantity: Int? = truckStops.size
                            filterSection.fragment.bindingHolder?.p()?.setQuantity(quantity)
                        }
                        // Markers are clustered again either way; only a null list adds the "no
                        // stops" toast.
                        fragment.mapSection?.refreshMap()
                    } else {
                        fragment.mapSection?.refreshMap()
                        val mapSection = fragment.mapSection
                        if (mapSection != null) {
                            val mapFragment = mapSection.fragment
                            val message = mapFragment.getString(R.string.title_no_brarilia_stops_here_yet)
                            val duration = Durations.LONG
                            // As in the empty weigh-station case, a pending showMapToast job is
                            // cancelled and isToastShown set before the new toast, here with the
                            // long duration.
                            mapFragment.cancelJob("showMapToast")
                            mapSection.isToastShown = true
                            MapSectionController.showToastAsync(mapSection, message, duration)
                        }
                    }
                }

                is TruckStopsUpdated -> {
                    // The filter count comes from truckStopModels, while markers are drawn from
                    // truckStops, keeping only TruckStopMinimalUiModel entries. A null
                    // truckStopModels skips the count but still draws the markers.
                    val filteredTruckStops = mapState.truckStopModels
                    if (filteredTruckStops != null) {
                        val filterSection = fragment.filterSection
                        if (filterSection != null) {
                            val quantity: Int? = filteredTruckStops.size
                            filterSection.fragment.bindingHolder?.p()?.setQuantity(quantity)
                        }
                    }
                    fragment.mapSection?.drawTruckStopMarkers(
                        mapState.truckStops.filterIsInstance<TruckStopMinimalUiModel>().map { it.entity },
                    )
                    val popups = fragment.popupsSection
                    if (popups != null) {
                        popups.showMapError(false)
                        val popupsFragment = popups.a_3 as FindFuelFragment
                        // Pending popups are fetched only after results arrive, and only while no
                        // popup dialog is open.
                        if (!popups.hasActiveDelegates()) {
                            val popupsViewModel = popupsFragment.viewModel
                            popupsViewModel.registerJob(
                                "loadMapPopups",
                                popupsViewModel.viewModelScope.launch(popupsViewModel.dispatcher) {
                                    popupsViewModel.fetchMapPopups()
                                },
                            )
                        }
                    }
                    // Loading is hidden last, after the markers and the popup fetch have been
                    // handled.
                    fragment.mapSection?.hideLoading()
                }

                TruckStopsHidden -> {
                    fragment.mapSection?.hideLoading()
                    fragment.popupsSection?.showMapError(true)
                }
            }
            Unit
        }

        17 -> {
            when (val state = value as FuelSearchCommand) {
                is PlaceSelected -> {
                    // Unlike the origin branch, this has the search bar show the selected places
                    // instead of writing the text itself.
                    fragment.searchBarSection?.updateSearchFields()
                }

                // Case 17 clears the input from views.x(), a different field from the ones cases
                // 12 and 19 clear.
                ClearSearchState -> {
                    val searchSection = fragment.searchSection
                    if (searchSection != null) {
                        val views = searchSection.fragment.bindingHolder
                        if (views != null) {
                            val input = views.x()
                            if (input != null) {
                                input.text?.clear()
                            }
                        }
                    }
                }
            }
            Unit
        }

        18 -> {
            // A null value passes the nullable cast and reaches the else branch, which only logs
            // it.
            when (val state = value as ToggleState?) {
                is PlacesSearchLoading -> {
                    // PlacesSearchLoading only shows the shared loading indicator from the
                    // fragment's layoutLoading; the list and location group are left unchanged.
                    val section = fragment.placesSection
                    if (section != null) {
                        val views = (section.a_3 as FindFuelFragment).bindingHolder
                        if (views != null) {
                            (views.b_3 as FragmentFindFuelBinding).layoutLoading.sectionLoadingIndicator.visible()
                        }
                    }
                }

                is NoNearbyPlaces -> {
                    val section = fragment.placesSection
                    if (section != null) {
                        val collapsed = state.collapsed
                        // Each empty or found state hides loading and hands the list its page; an
                        // empty page shows the location group after it. The collapsed flag is
                        // passed on unchanged.
                        section.hideSectionLoadingIndicator()
                        section.adapter.updateState(EndOfPagingState(collapsed))
                        section.showLocationGroup()
                    }
                }

                is NoNearbyTruckStops -> {
                    // Each empty state maps to its own adapter state: NoNearbyPlaces to
                    // EndOfPagingState, NoNearbyTruckStops to RefreshLoadState, NoSearchedPlaces
                    // to AppendLoadState, NoSearchedTruckStops to PrependLoadState.
                    val section = fragment.placesSection
                    if (section != null) {
                        val collapsed = state.collapsed
                        section.hideSectionLoadingIndicator()
                        section.adapter.updateState(RefreshLoadState(collapsed))
                        section.showLocationGroup()
                    }
                }

                is NoSearchedPlaces -> {
                    val section = fragment.placesSection
                    if (section != null) {
                        val collapsed = state.collapsed
                        section.hideSectionLoadingIndicator()
                        section.adapter.updateState(AppendLoadState(collapsed))
                        section.showLocationGroup()
                    }
                }

                is NoSearchedTruckStops -> {
                    val section = fragment.placesSection
                    if (section != null) {
                        val collapsed = state.collapsed
                        section.hideSectionLoadingIndicator()
                        section.adapter.updateState(PrependLoadState(collapsed))
                        section.showLocationGroup()
                    }
                }

                is NearbyPlacesFound -> {
                    // Found states hide the location group before handing over their page, whereas
                    // the empty states show it after theirs.
                    val section = fragment.placesSection
                    if (section != null) {
                        val places = state.places
                        val collapsed = state.collapsed
                        section.hideSectionLoadingIndicator()
                        section.hideLocationGroup()
                        section.adapter.updateState(NearbyPlacesPage(places, collapsed))
                    }
                }

                is NearbyTruckStopsFound -> {
                    val section = fragment.placesSection
                    if (section != null) {
                        val truckStops = state.truckStops
                        val collapsed = state.collapsed
                        section.hideSectionLoadingIndicator()
                        section.hideLocationGroup()
                        section.adapter.updateState(NearbyTruckStopsPage(truckStops, collapsed))
                    }
                }

                is SearchedPlacesFound -> {
                    val section = fragment.placesSection
                    if (section != null) {
                        val places = state.places
                        val collapsed = state.collapsed
                        section.hideSectionLoadingIndicator()
                        section.hideLocationGroup()
                        section.adapter.updateState(SearchPlacesPage(places, collapsed))
                    }
                }

                is SearchedTruckStopsFound -> {
                    val section = fragment.placesSection
                    if (section != null) {
                        val truckStops = state.truckStops
                        val collapsed = state.collapsed
                        section.hideSectionLoadingIndicator()
                        section.hideLocationGroup()
                        section.adapter.updateState(SearchTruckStopsPage(truckStops, collapsed))
                    }
                }

                else -> Log.i("Places search", "State: $state")
            }
            Unit
        }

        19 -> {
            when (val state = value as FuelSearchCommand) {
                is PlaceSelected -> {
                    val searchSection = fragment.searchSection
                    if (searchSection != null) {
                        val place = state.place
                        val sectionFragment = searchSection.fragment
                        val views = sectionFragment.bindingHolder
                        if (views != null) {
                            val view = views.w()
                            if (view != null) {
                                // bindingHolder is read again here. The keyboard is shown on or
                                // hidden from views.y(), while the text below is written into
                                // views.w().
                                val currentViews = sectionFragment.bindingHolder
                                if (currentViews != null) {
                                    // Move focus to the origin field while a route still lacks its start
                                    if (sectionFragment.viewModel.viewState is FindFuelFragmentViewState.RouteSearch &&
                                        sectionFragment.viewModel.originPlace.value !is PlaceSelected
                                    ) {
                                        currentViews.y().showKeyboard()
                                    } else {
                                        currentViews.y().hideKeyboard(false)
                                    }
                                }
                                // The same label rule as case 12: a title resource for the current
                                // place, otherwise the stored name.
                                val text = when (place) {
                                    is PlaceUiModel.CurrentPlaceUiModel -> stringFor(place.titleRes, view)
                                    is PlaceUiModel.SearchedPlaceUiModel -> place.name
                                    is PlaceUiModel.TruckStopModel -> place.truckStop.name
                                }
                                view.setText(text)
                            }
                        }
                    }
                }

                // Clears only the w() input.
                ClearSearchState -> {
                    val searchSection = fragment.searchSection
                    if (searchSection != null) {
                        val views = searchSection.fragment.bindingHolder
                        if (views != null) {
                            val input = views.w()
                            if (input != null) {
                                input.text?.clear()
                            }
                        }
                    }
                }
            }
            Unit
        }

        // The Unit or null returned by handleRouteState is discarded.
        20 -> handleRouteState(value)

        21 -> {
            // A null update changes no marker.
            val update = value as TruckStopChoice?
            fragment.registerJob(
                "updateTruckStopMarker",
                fragment.lifecycleScope.launch {
                    // The marker update runs in a named job on the fragment's lifecycleScope
                    // rather than inline.
                    update?.let { fragment.mapSection?.updateMarkers(listOf(it.truckStop.entity)) }
                },
            )
            Unit
        }

        22 -> {
            val popularRoutes = value as List<*>?
            val section = fragment.popularRoutesSection
            if (section != null) {
                // A null list passes the cast and throws here only when popularRoutesSection
                // exists. Null entries in a non-null list are dropped by filterNotNull below.
                val routes = popularRoutes!!
                val views = section.fragment.bindingHolder
                if (views != null) {
                    val sectionPopularRoutes = views.q().sectionPopularRoutes
                    val list = sectionPopularRoutes.listRoutes
                    // The list is made visible even when routes is empty.
                    list.visibility = View.VISIBLE
                    // The adapter contents are replaced as a whole.
                    list.scrollToPosition(0)
                    val adapter = section.routesAdapter
                    adapter.routes.clear()
                    adapter.routes.addAll(routes.filterNotNull())
                    adapter.notifyDataSetChanged()
                }
            }
            Unit
        }

        23 -> handleListState(value)

        24 -> handlePopularRoutesState(value)

        25 -> {
            val state = value as FuelSearchBase?
            val page = fragment.recentSection
            // showRecommendations comes from FindFuelViewHelper, brought into scope by with; a
            // null state throws at !!.
            with(FindFuelViewHelper) { page.showRecommendations(state!!) }
            Unit
        }

        26 -> {
            val state = value as FuelSearchBase?
            val page = fragment.recentPurchasesSection
            // Same as case 25, but for recentPurchasesSection.
            with(FindFuelViewHelper) { page.showRecommendations(state!!) }
            Unit
        }

        27 -> handlePopupState(value)

        28 -> handleRecyclerAction(value)

        30 -> {
            // The recommended stops show, and load, only while they are available.
            fragment.recommendationsSection?.let { section ->
                section.needsRefresh = value == RecommendationsVisibleState
                // needsRefresh is true only for RecommendationsVisibleState; any other value, null
                // included, stores false and calls z(). When true, refreshIfNeeded runs before
                // refresh.
                if (section.needsRefresh) {
                    section.refreshIfNeeded()
                    section.refresh()
                } else {
                    section.z()
                }
            }
            Unit
        }

        else -> {
            // Any index without its own branch treats the value as a RouteAction: it tracks the
            // choice, resets the drawer, cancels a pending searchTruckStopsInArea job and switches
            // to route search in places mode before SearchedPlaceCoroutine runs.
            val action = value as RouteAction
            val analytics = fragment.analytics
            val name = action.route.name
            val properties = mapOf("route" to name)
            // The event carries the route name under the route key. Example: a route named
            // Northbound sends properties {route=Northbound}.
            analytics.track(GenericEvent(1, null, "Choose popular route", properties))
            fragment.bottomDrawerSection?.reset()
            fragment.viewModel.cancelJob("searchTruckStopsInArea")
            val places = FindFuelFragmentViewState.ViewMode.Places()
            fragment.updateViewState(FindFuelFragmentViewState.RouteSearch(places))
            // The popular route's places go into the route inputs, whose route the view model searches.
            fragment.lifecycleScope.launch(block = SearchedPlaceCoroutine(fragment, action))
            Unit
        }
        }
    }
}
