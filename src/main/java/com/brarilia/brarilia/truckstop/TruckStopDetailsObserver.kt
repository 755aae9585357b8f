/*
 * Turns each value emitted by the truck stop details screen's observed sources into view, dialog,
 * analytics or view-model work. Each instance carries a fixed branch number, and that number picks
 * which cast and which handler invoke applies to the value. Handlers read and write the activity's
 * binding, view model, reservation helper and fragment manager. Longer work starts either in the
 * activity's lifecycleScope or as a named job registered on the view model. Branches share state
 * through the activity: branch 12 sets checkoutPending when a session starts, and the fallback
 * branch consumes that flag on the next reservations state, so checkout opens once.
 */
package com.brarilia.brarilia.truckstop

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.GoogleMap
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.AnalyticEvent
import com.brarilia.brarilia.analytics.AppLogEvent
import com.brarilia.brarilia.domain.logger.AppLogger
import com.brarilia.brarilia.analytics.mapModeAnalyticsName
import com.brarilia.brarilia.analytics.parkingStatusLabel
import com.brarilia.brarilia.checkout.CheckoutActivity
import com.brarilia.brarilia.checkout.event.CancelledReservationEvent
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
import com.brarilia.brarilia.base.dialog.DefaultSuccessDialog
import com.brarilia.brarilia.dashboard.viewmodel.state.DashboardUiState
import com.brarilia.brarilia.dashboard.viewmodel.state.MonthlyDiscountState
import com.brarilia.brarilia.dashboard.viewmodel.state.MonthlyDiscountsEmpty
import com.brarilia.brarilia.dashboard.viewmodel.state.MonthlyDiscountsLoading
import com.brarilia.brarilia.domain.checkout.entity.BrariliaPayState
import com.brarilia.brarilia.domain.session.entity.MapStyle
import com.brarilia.brarilia.fleet.viewmodel.state.AvailableFleet
import com.brarilia.brarilia.fuelsearch.event.SearchErrorEvent
import com.brarilia.brarilia.fuelsearch.event.TruckStopSelectedEvent
import com.brarilia.brarilia.fuelsearch.fragment.state.MapModeState
import com.brarilia.brarilia.login.viewmodel.state.AccountSessionState
import com.brarilia.brarilia.parking.fragment.UpdateParkingFragment
import com.brarilia.brarilia.parking.model.ParkingStatusUiModel
import com.brarilia.brarilia.parking.state.ParkingDataState
import com.brarilia.brarilia.parking.state.ParkingReloadAction
import com.brarilia.brarilia.parking.state.ParkingStatusUpdateRequest
import com.brarilia.brarilia.parking.state.StatusItemState
import com.brarilia.brarilia.settings.event.AccountDeletedEvent
import com.brarilia.brarilia.settings.event.RegistrationCompleteEvent
import com.brarilia.brarilia.settings.event.SettingsEvent
import com.brarilia.brarilia.stalkerunit.PaymentFailed
import com.brarilia.brarilia.stalkerunit.Redeemed
import com.brarilia.brarilia.stalkerunit.Redeeming
import com.brarilia.brarilia.stalkerunit.ReadyToRedeem
import com.brarilia.brarilia.stalkerunit.ReservationEmptyNotice
import com.brarilia.brarilia.stalkerunit.RequiresAuthentication
import com.brarilia.brarilia.stalkerunit.StalkerMultipleCodes
import com.brarilia.brarilia.truckstop.adapter.action.AmenityCollapse
import com.brarilia.brarilia.truckstop.adapter.action.AmenityExpand
import com.brarilia.brarilia.truckstop.adapter.action.TruckStopAction
import com.brarilia.brarilia.truckstop.event.MapStyleChangedEvent
import com.brarilia.brarilia.truckstop.fragment.BumperDialogFragment
import com.brarilia.brarilia.truckstop.model.DetailsViewedModel
import com.brarilia.brarilia.truckstop.model.OutOfFuelState
import com.brarilia.brarilia.truckstop.model.TruckStopMinimalUiModel
import com.brarilia.brarilia.truckstop.viewmodel.state.AmenitiesEmpty
import com.brarilia.brarilia.truckstop.viewmodel.state.AmenitiesLoaded
import com.brarilia.brarilia.truckstop.viewmodel.state.AuthState
import com.brarilia.brarilia.truckstop.viewmodel.state.FavoriteLoadingState
import com.brarilia.brarilia.truckstop.viewmodel.state.LoadedState
import com.brarilia.brarilia.truckstop.viewmodel.state.LoggedOut
import com.brarilia.brarilia.truckstop.viewmodel.state.ReservationSheetHidden
import com.brarilia.brarilia.truckstop.viewmodel.state.ReservationsState
import com.brarilia.brarilia.truckstop.viewmodel.state.TruckStopState
import com.brarilia.brarilia.truckstop.viewmodel.ReservationStateLambda
import com.brarilia.brarilia.truckstop.viewmodel.SyncReservationsLambda
import com.brarilia.brarilia.truckstop.viewmodel.loadRewards
import com.brarilia.brarilia.domain.base.DataSourceType
import com.brarilia.brarilia.extensions.widget.setAllGone
import com.brarilia.brarilia.extensions.widget.setAllVisible
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.extensions.widget.setVisible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Observer callbacks of TruckStopDetailsActivity; [branch] selects which observed value is handled.
class TruckStopDetailsObserver(
    val activity: TruckStopDetailsActivity,
    val branch: Int
) : Function1<Any?, Unit> {

    /**
     * Each branch casts value to the type it expects. A cast to a non-null type throws when the
     * value is null or of another type. Branches 0, 6, 8, 11, 14 and 15 cast to a nullable type,
     * so on null they either do nothing or take their default case. Branch numbers 0 to 16 have
     * their own handlers, and any other number treats the value as a ReservationsState.
     */
    override fun invoke(value: Any?) {
        when (branch) {
            0 -> {
                // A status item is rendered, an update request opens the parking update sheet for
                // the current stop, and a reload action fetches sibling stops again in the
                // activity's lifecycleScope. Null and any other parking state are ignored.
                when (val state = value as ParkingDataState?) {
                    is StatusItemState -> activity.showParkingStatus(state.model)
                    is ParkingStatusUpdateRequest -> activity.viewModel.truckStop?.let {
                        // No sheet opens while the view model has no bound truck stop. The sheet
                        // is tagged ParkingStatusUpdateBottomDialog and records TruckStopDetails
                        // as the submission source.
                        UpdateParkingFragment.newInstance(
                            truckStopId = it.entity.id,
                            truckStopName = it.name,
                            source = AnalyticEvent.ParkingStatusSubmitted.Source.TruckStopDetails
                        ).show(activity.supportFragmentManager, "ParkingStatusUpdateBottomDialog")
                    }

                    is ParkingReloadAction -> activity.lifecycleScope.launch { activity.loadSiblingStops() }
                    else -> {}
                }
            }

            // Only UpdateParkingFragment instances are wired, and any other fragment is left
            // untouched.
            1 -> {
                val fragment = value as Fragment
                if (fragment is UpdateParkingFragment) {
                    // Assigning the activity as callback compiles only because the activity has
                    // that callback's type, and it routes the sheet's results back to this screen.
                    fragment.callback = activity
                }
            }

            // Builds one INFO analytics event for a viewed stop from the stop, its main product,
            // its parking entity and the intent that launched the activity.
            2 -> {
                val stop = value as DetailsViewedModel
                val parking = stop.truckStop.entity.parkingStatus()
                var parkingModel: ParkingStatusUiModel? = null
                // parkingModel stays null when the stop has no parking entity or the entity has no
                // status, and then both parking fields are left out of the event.
                parking?.status?.let {
                    parkingModel = ParkingStatusUiModel(
                        parkingStatus = it,
                        entity = parking
                    )
                }
                val primaryProduct = stop.mainProduct
                val parkingStatus = parkingModel?.parkingStatus
                // An empty string stands in for the update time when there is no parking model.
                // The field itself is only added when a status exists, so this default is never
                // logged.
                val parkingLastUpdated = parkingModel?.getRelativeTime(activity) ?: ""
                // The properties are joined from four maps: the base fields, then the two parking
                // fields only when a status exists, then the map mode source, then the price
                // forecast. No key repeats, so no later map overwrites an earlier one.
                activity.analytics.track(
                    AppLogEvent(
                        "View truck stop details",
                        AppLogger.Level.INFO,
                        mapOf(
                            "store name" to stop.truckStop.name,
                            "store id" to stop.truckStop.entity.id,
                            "state" to stop.truckStop.state,
                            "brarilia_price" to primaryProduct.formatCardPrice(),
                            "brarilia_card_price" to primaryProduct.formatAchPrice(),
                            "retail_price" to stop.truckStop.formatRetailPrice(),
                            "braze unit shown" to stop.isBrazeUnitShown,
                            "parking status visible" to (parkingStatus != null),
                        ) + (parkingStatus?.let { stopParking ->
                            mapOf(
                                "parking availability status" to parkingStatusLabel(stopParking),
                                "parking updated_at status" to parkingLastUpdated
                            )
                        } ?: emptyMap()) + mapOf(
                            "map mode source" to (activity.intent?.extras?.getParcelable<MapModeState>(
                                "map-mode"
                            )?.let {
                                // The map mode is read from the launching intent's map-mode
                                // parcelable extra. With no intent, no extras or no such extra,
                                // the source is logged as N/D.
                                mapModeAnalyticsName(
                                    it
                                )
                            } ?: "N/D")
                        ) +
                            mapOf(
                                "price forecast" to when {
                                    // A missing forecast and a forecast of 0.0 are both reported
                                    // as "not visible". Otherwise, whenever
                                    // isUpcomingBrariliaPriceLower is false the forecast is
                                    // reported as "up".
                                    primaryProduct.entity.upcomingBrariliaPrice == null || primaryProduct.entity.upcomingBrariliaPrice == 0.0 -> {
                                        "not visible"
                                    }
                                    else -> if (primaryProduct.isUpcomingBrariliaPriceLower()) {
                                        "down"
                                    } else {
                                        "up"
                                    }
                                }
                            ),
                        0
                    )
                )
            }

            3 -> {
                // Checkout events either show the cancellation snackbar, refresh reservations, or
                // hide the checkout sheet. Any other checkout event is ignored.
                val event = value as CheckoutEvent
                when (event) {
                    CancelledReservationEvent -> {
                        val bottomSheet = activity.binding.sectionBottomCheckout

                        // The snackbar is attached to the checkout bottom sheet only while that
                        // sheet is fully expanded, using elevation 20. In any other sheet state it
                        // goes on the main container with elevation 0.
                        if (BottomSheetBehavior.from(bottomSheet).state == BottomSheetBehavior.STATE_EXPANDED) {
                            bottomSheet.showCancelledReservationSnackbar(
                                layoutInflater = activity.layoutInflater,
                                elevation = 20f
                            )
                        } else {
                            activity.binding.mainContainer.showCancelledReservationSnackbar(
                                layoutInflater = activity.layoutInflater,
                                elevation = 0f
                            )
                        }
                    }
                    // Stop, retry and cancel all run the same reservation-state refresh on the IO
                    // dispatcher, registered on the view model under the key refresh-reservations.
                    CheckoutEventStop,
                    CheckoutEventRetry,
                    CheckoutEventCancel -> {
                        val viewModel = activity.viewModel
                        viewModel.registerJob(
                            "refresh-reservations",
                            viewModel.viewModelScope.launch(Dispatchers.IO) { ReservationStateLambda(viewModel)() }
                        )
                    }
                    // Dismissing checkout only hides the checkout sheet and starts no reload.
                    CheckoutDismissed -> activity.hideCheckoutSheet()
                    else -> {}
                }
            }
            4 -> {
                // A newly chosen stop replaces the one on screen.
                val truckStop = value as TruckStopMinimalUiModel
                // The previous stop must be read before bindTruckStop replaces it, because
                // compareSavings compares the new stop against it. oldTruckStop is null when no
                // stop was bound before.
                val oldTruckStop = activity.viewModel.truckStop
                activity.viewModel.bindTruckStop(truckStop)
                // bindViews and bindMainProduct run only after the view model already holds the
                // new stop.
                activity.bindViews()
                activity.bindMainProduct()
                // The scroll returns to the top, so the new stop's details are not shown at the
                // old scroll position.
                activity.binding.mainScroll.smoothScrollTo(0, 0)
                truckStop.compareSavings(oldTruckStop)
                // The selection is posted as a TruckStopSelectedEvent through
                // SearchErrorEvent.INSTANCE, and only after the screen has been rebound.
                SearchErrorEvent.INSTANCE.postEvent(
                    TruckStopSelectedEvent(
                        truckStop
                    )
                )
            }
            5 -> {
                // Amenity states switch the header and the list together. Any other TruckStopState
                // changes nothing.
                when (val state = value as TruckStopState) {
                    is AmenitiesLoaded -> {
                        activity.binding.sectionContent.run {
                            textAmenities.setVisible()
                            listAmenities.setVisible()
                        }
                        // The amenities load in the activity's lifecycleScope, so the coroutine is
                        // cancelled when the activity is destroyed.
                        activity.lifecycleScope.launch {
                            activity.loadAmenities(loadedState = state)
                        }
                    }
                    is AmenitiesEmpty -> {
                        activity.binding.sectionContent.run {
                            textAmenities.visibility = View.GONE
                            listAmenities.visibility = View.GONE
                        }
                        // Clearing the adapter keeps a previous stop's amenities from reappearing
                        // when the list is shown again. notifyDataSetChanged is needed because the
                        // adapter's list is replaced without a diff.
                        activity.amenityListAdapter.items = emptyList()
                        activity.amenityListAdapter.notifyDataSetChanged()
                    }
                }
            }
            6 -> {
                val dialog = activity.outOfFuelDialog
                val state = value as OutOfFuelState?
                if (state is OutOfFuelState && !dialog.value.isAdded) {
                    // showNow commits the transaction at once, so isAdded is already true if
                    // another OutOfFuelState arrives right after, and the dialog is not added
                    // twice. A null or any other state does nothing.
                    dialog.value.showNow(activity.supportFragmentManager, "OutOfFuelDialog")
                }
            }
            7 -> {
                val action = value as TruckStopAction
                val viewModel = activity.viewModel
                // Expand and collapse each launch their view-model work on the Default dispatcher,
                // registered under separate keys, showAllAmenities and collapseAmenities.
                when (action) {
                    AmenityExpand -> viewModel.registerJob(
                        "showAllAmenities",
                        viewModel.viewModelScope.launch(Dispatchers.Default) { viewModel.showAllAmenities() }
                    )
                    AmenityCollapse -> viewModel.registerJob(
                        "collapseAmenities",
                        viewModel.viewModelScope.launch(Dispatchers.Default) { viewModel.collapseAmenities() }
                    )
                }
            }
            8 -> {
                // A completed registration syncs reservations on the IO dispatcher under the key
                // sync-reservations. A deleted account clears the reservation helper. Null and any
                // other settings event are ignored.
                when (value as SettingsEvent?) {
                    is RegistrationCompleteEvent -> {
                        val viewModel = activity.viewModel
                        viewModel.registerJob(
                            "sync-reservations",
                            viewModel.viewModelScope.launch(Dispatchers.IO) { SyncReservationsLambda(viewModel)() }
                        )
                    }
                    is AccountDeletedEvent -> activity.reservationHelper.clear()
                    else -> {}
                }
            }
            9 -> {
                // Loading hides the monthly discount card, a discount state fills it in a compact
                // form, and an empty state leaves it exactly as it was.
                when (val state = value as DashboardUiState) {
                    is MonthlyDiscountsLoading ->
                        activity.binding.sectionContent.layoutMonthlyDiscounts.root.setGone()
                    is MonthlyDiscountState -> {
                        val model = state.discountProgramModel
                        // With no in-progress tiers this returns from invoke without touching the
                        // card, so the card stays hidden if a loading state came first.
                        if (model.inProgressTiers.isEmpty()) return
                        activity.binding.sectionContent.layoutMonthlyDiscounts.run {
                            // The card switches to a compact next-month form. Only root and the
                            // truck stop's next-month title and subtitle are shown, while the
                            // this-month elements, the arc, the bolt, the spacers and the generic
                            // next-month texts are hidden.
                            setAllVisible(
                                root,
                                nextMonthTitleTruckStop,
                                nextMonthSubtitleTruckStop
                            )
                            setAllGone(
                                thisMonthDiscountTitle,
                                thisMonthBonusText,
                                thisMonthBonusValue,
                                divider,
                                bonusArc,
                                tierBolt,
                                nextMonthTitle,
                                nextMonthSubtitle,
                                spaceDivider,
                                spaceBottom,
                                spaceTop
                            )
                            // Padding on the three containers is zeroed and the constraint
                            // layout's background is removed, leaving the card with no inset or
                            // background of its own.
                            constraintLayout.setPadding(0, 0, 0, 0)
                            contentLayout.setPadding(0, 0, 0, 0)
                            nextMonthTitleSection.setPadding(0, 0, 0, 0)
                            constraintLayout.background = null
                            // The checkpoints are drawn from displayTiers, while the early return
                            // above tests inProgressTiers, so the two lists play different roles.
                            monthlyDiscounts.renderCheckpoints(model, model.displayTiers)
                            viewRewardsButton.setText(R.string.action_learn_more)
                            // The click handler captures this emission's model, and each later
                            // discount state installs a new handler with its own model.
                            viewRewardsButton.setThrottledClick {
                                activity.showMonthlyDiscountDetails(model)
                            }
                        }
                    }
                    is MonthlyDiscountsEmpty -> {}
                }
            }
            10 -> {
                val event = value as MapStyleChangedEvent
                // mapStyleRes ends up holding the home-as-up drawable and mapTypeRes the tint
                // colour for the full-screen map button. Each val is assigned exactly once in
                // either branch, as definite assignment requires.
                val mapStyleRes: Int
                val mapTypeRes: Int
                // The when is an expression that yields the GoogleMap map type, which becomes
                // `this` in apply below. Hybrid turns light status bars off and uses the dark tint; every
                // other style passes true and uses the light tint.
                when (event.mapStyle) {
                    MapStyle.HYBRID -> {
                        mapStyleRes = R.drawable.ic_arrow_white_black_circle
                        mapTypeRes = R.color.colors_static_contrast_dark
                        activity.windowInsetsController?.isAppearanceLightStatusBars = false
                        GoogleMap.MAP_TYPE_HYBRID
                    }
                    else -> {
                        mapStyleRes = R.drawable.ic_arrow
                        mapTypeRes = R.color.colors_static_contrast_light
                        activity.windowInsetsController?.isAppearanceLightStatusBars = true
                        GoogleMap.MAP_TYPE_NORMAL
                    }
                }.apply {
                    // The tint and the up indicator are applied on every event, even when the map
                    // type stays the same.
                    activity.binding.buttonFullScreenMap.drawable.setTint(activity.getColor(mapTypeRes))
                    activity.supportActionBar?.setHomeAsUpIndicator(ContextCompat.getDrawable(activity, mapStyleRes))
                    // The map type is assigned only when it differs. When googleMap is null its
                    // type reads as null, which differs, but the safe call then turns the
                    // assignment into a no-op.
                    if (activity.googleMap?.mapType != this) {
                        activity.googleMap?.mapType = this
                    }
                }
            }
            11 -> {
                // Nothing changes unless the pair is non-null and its second element is a
                // MonthlyDiscountState. Its first element is then tested against AvailableFleet.
                val onboardingData = value as Pair<*, *>?
                if (onboardingData != null && onboardingData.second is MonthlyDiscountState) {
                    when (onboardingData.first) {
                        is AvailableFleet -> activity.binding.sectionContent.layoutMonthlyDiscounts.titleFleetInfo.run {
                            // An available fleet shows the fleet info title and makes a throttled
                            // tap open the fleet info. Any other first element hides the title.
                            setVisible()
                            setThrottledClick {
                                activity.showFleetInfo()
                            }
                        }
                        else -> activity.binding.sectionContent.layoutMonthlyDiscounts.titleFleetInfo.setGone()
                    }
                }
            }
            12 -> {
                // A started session loads reservations, and a missing session asks the user to
                // sign in through the bumper dialog.
                val accountSessionState = value as AccountSessionState
                when (accountSessionState) {
                    is AccountSessionState.SessionStarted -> {
                        // checkoutPending is set before reservations load. The fallback branch, on
                        // the next ReservationsState, then opens checkout for the current stop and
                        // clears the flag.
                        activity.checkoutPending = true
                        val viewModel = activity.viewModel
                        // The reservations are fetched from the remote source on the IO
                        // dispatcher, registered as load-reservations.
                        viewModel.registerJob(
                            "load-reservations",
                            viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.loadReservations(DataSourceType.Remote) }
                        )
                    }
                    is AccountSessionState.SessionNotFound -> {
                        // The bumper dialog receives the current stop as a parcelable under
                        // truck-stop-tag. Nothing appears when no stop is bound.
                        activity.viewModel.truckStop?.let { truckStop ->
                            val dialog = BumperDialogFragment()
                            dialog.arguments = Bundle().apply {
                                putParcelable("truck-stop-tag", truckStop)
                            }
                            dialog.show(
                                activity.supportFragmentManager,
                                "BumperDialog"
                            )
                        }
                    }
                }
            }
            13 -> {
                // The emitted value is ignored. Every emission shows a new price forecast dialog,
                // with no check for one that is already showing.
                DefaultSuccessDialog.newInstance(
                    description = R.string.title_price_forecast_description,
                    title = R.string.title_tomorrows_price,
                    icon = R.drawable.ic_news
                ).show(
                    activity.supportFragmentManager,
                    "DefaultSuccessDialog"
                )
            }
            14 -> {
                // Only FavoriteLoadingState turns loading on. LoggedOut turns it off and reloads
                // sibling stops, and every other state, including null, just turns it off.
                when (value as AuthState?) {
                    is FavoriteLoadingState -> activity.setLoading(true)
                    is LoggedOut -> {
                        activity.setLoading(false)
                        activity.lifecycleScope.launch { activity.loadSiblingStops() }
                    }
                    else -> activity.setLoading(false)
                }
            }
            15 -> {
                val loadedState = value as LoadedState?
                activity.binding.layoutReservation.root.run {
                    // The reservation layout is visible only for ReservationSheetHidden. Every
                    // other state, including null, hides it.
                    when (loadedState) {
                        ReservationSheetHidden -> setVisible()
                        else -> setGone()
                    }
                }
            }
            16 -> {
                // Maps each reservation or transaction state to the stalker unit it shows. Any
                // state not listed shows nothing new.
                when (val state = value as EmptyState2) {
                    is ReservationConfirmed -> state.reservation.run {
                        // A confirmed reservation shows the voucher code as ready to redeem, and a
                        // plain reservation shows the same code as redeeming.
                        activity.showStalkerUnit(
                            ReadyToRedeem(
                                truckStopName = entity.truckStopName,
                                truckStopId = entity.truckStopId,
                                fuelCode = voucherCode,
                                reservationId = entity.id
                            )
                        )
                    }
                    is TruckStopReservation -> state.reservation.run {
                        activity.showStalkerUnit(
                            Redeeming(
                                truckStopName = entity.truckStopName,
                                truckStopId = entity.truckStopId,
                                fuelCode = voucherCode,
                                reservationId = entity.id
                            )
                        )
                    }
                    is TruckStopTransactionCompleted -> {
                        // Completed and started transactions both disconnect the reservation
                        // helper and show the Redeemed unit. Only completion also reloads rewards.
                        activity.reservationHelper.disconnect()
                        activity.showStalkerUnit(with(state) {
                            // A transaction without a reservation id is shown with an empty
                            // reservation id.
                            Redeemed(
                                truckStop.name,
                                truckStopId = truckStop.entity.id,
                                reservationId = transaction.entity.reservationId ?: ""
                            )
                        })
                        // Rewards reload only while the activity is at least resumed and not
                        // finishing, registered as load-monthly-discounts.
                        if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) && !activity.isFinishing) {
                            val viewModel = activity.viewModel
                            viewModel.registerJob(
                                "load-monthly-discounts",
                                viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.loadRewards() }
                            )
                        }
                    }
                    is TruckStopTransactionStarted -> {
                        activity.reservationHelper.disconnect()
                        activity.showStalkerUnit(with(state) {
                            Redeemed(
                                truckStop.name,
                                truckStopId = truckStop.entity.id,
                                reservationId = transaction.entity.reservationId ?: ""
                            )
                        })
                    }
                    is TruckStopReservationId -> activity.showStalkerUnit(with(state) {
                        // A bare reservation id state and a pending transaction both map to
                        // PaymentFailed. The pending case falls back to an empty id when its
                        // transaction has none.
                        PaymentFailed(
                            truckStopName = truckStop.name,
                            truckStopId = truckStop.entity.id,
                            reservationId = reservationId
                        )
                    })
                    is TruckStopTransactionPending -> activity.showStalkerUnit(with(state) {
                        PaymentFailed(
                            truckStopName = truckStop.name,
                            truckStopId = truckStop.entity.id,
                            reservationId = transaction.entity.reservationId ?: ""
                        )
                    })
                    else -> {}
                }
            }
            else -> {
                // The pending checkout is handled before the reservations state is rendered. It
                // only starts CheckoutActivity when a stop is bound, passing that stop's id and
                // null.
                if (activity.checkoutPending) {
                    activity.viewModel.truckStop?.let {
                        activity.startActivity(
                            CheckoutActivity.createIntent(
                                activity,
                                it.entity.id,
                                null
                            )
                        )
                    }
                    // The flag is cleared even when no stop was bound and checkout did not start,
                    // so each session start triggers at most one attempt.
                    activity.checkoutPending = false
                }
                // This cast runs only after the checkout handling above. Multiple reservations
                // show just their count, and no subscription change is made for them.
                when (val reservationsState = value as ReservationsState) {
                    is ReservationsState.Empty -> {
                        // An empty state disconnects the reservation helper before showing the
                        // empty notice.
                        activity.reservationHelper.disconnect()
                        activity.showStalkerUnit(ReservationEmptyNotice)
                    }
                    is ReservationsState.One -> reservationsState.reservation.run {
                        // The state's userId is the value passed to subscribe for both redeemable
                        // pay states.
                        val reservationCode = reservationsState.userId
                        // THREE_D_SECURE_REQUESTED and the failure states leave the code display as
                        // it is; only READY_TO_REDEEM and REDEEMING show the code. Pay states not
                        // listed change nothing.
                        when (entity.easyPayStatus) {
                            BrariliaPayState.READY_TO_REDEEM -> {
                                // Ready-to-redeem and redeeming both subscribe the helper first
                                // and then show the voucher code, differing only in the unit
                                // shown.
                                activity.reservationHelper.subscribe(reservationCode)
                                activity.showStalkerUnit(
                                    ReadyToRedeem(
                                        truckStopName = entity.truckStopName,
                                        truckStopId = entity.truckStopId,
                                        fuelCode = voucherCode,
                                        reservationId = entity.id
                                    )
                                )
                            }
                            BrariliaPayState.REDEEMING -> {
                                activity.reservationHelper.subscribe(reservationCode)
                                activity.showStalkerUnit(
                                    Redeeming(
                                        truckStopName = entity.truckStopName,
                                        truckStopId = entity.truckStopId,
                                        fuelCode = voucherCode,
                                        reservationId = entity.id
                                    )
                                )
                            }
                            BrariliaPayState.REDEEMED -> {
                                // A redeemed reservation disconnects the helper and shows no
                                // voucher code.
                                activity.reservationHelper.disconnect()
                                activity.showStalkerUnit(
                                    Redeemed(
                                        truckStopName = entity.truckStopName,
                                        truckStopId = entity.truckStopId,
                                        reservationId = entity.id
                                    )
                                )
                            }
                            BrariliaPayState.THREE_D_SECURE_REQUESTED -> {
                                activity.showStalkerUnit(
                                    RequiresAuthentication(
                                        truckStopName = entity.truckStopName,
                                        truckStopId = entity.truckStopId,
                                        reservationId = entity.id
                                    )
                                )
                            }
                            // Canceled, failed and partially failed payments all map to the same
                            // PaymentFailed unit, without changing the helper's connection.
                            BrariliaPayState.CANCELED,
                            BrariliaPayState.PAYMENT_FAILED,
                            BrariliaPayState.PARTIAL_PAYMENT_FAILED ->
                                activity.showStalkerUnit(
                                    PaymentFailed(
                                        truckStopName = entity.truckStopName,
                                        truckStopId = entity.truckStopId,
                                        reservationId = entity.id
                                    )
                                )
                            else -> {}
                        }
                    }
                    is ReservationsState.Multiple -> activity.showStalkerUnit(
                        StalkerMultipleCodes(
                            reservationsState.count
                        )
                    )
                }
            }
        }
    }
}
