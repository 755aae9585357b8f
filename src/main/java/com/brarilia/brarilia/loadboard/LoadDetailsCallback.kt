/*
 * Routes each value observed for LoadDetailsActivity to one of four handlers, chosen by the
 * constructor's branch number: load-detail states, booking states, a carrier-info flag, and a
 * header flag. The load handler fills the activity's binding, map and two adapters from a
 * LoadUiLoadedState. The booking handler stores the booking intent on the activity and opens a
 * dialog that matches its status. The two handlers share activity.bookingIntent: once branch 1 has
 * set it, every later branch-0 load hides the action buttons. Branches 0, 2 and the default branch
 * cast their argument, so a value of another type makes that cast throw.
 */
package com.brarilia.brarilia.loadboard

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.audio.c
import com.facebook.appevents.ml.f
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.ViewBookingAccepted
import com.brarilia.brarilia.base.dialog.DialogSuccessFragment
import com.brarilia.brarilia.common.utils.CurrencyFormatter
import com.brarilia.brarilia.domain.loadboard.entity.AllowedActions
import com.brarilia.brarilia.domain.loadboard.entity.BookingStatus
import com.brarilia.brarilia.domain.loadboard.entity.Equipment
import com.brarilia.brarilia.extensions.widget.bindScore
import com.brarilia.brarilia.extensions.widget.setDebouncedClick
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setVisibilityFlag
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.loadboard.dialog.BookingErrorDialog
import com.brarilia.brarilia.loadboard.dialog.BookingSetupDialog
import com.brarilia.brarilia.loadboard.model.ButtonAction
import com.brarilia.brarilia.loadboard.model.EquipmentLargeDetailsModel
import com.brarilia.brarilia.loadboard.model.EquipmentUiModel
import com.brarilia.brarilia.loadboard.state.BookingIntentState
import com.brarilia.brarilia.loadboard.state.BookingLoadingState
import com.brarilia.brarilia.loadboard.state.ErrorState2
import com.brarilia.brarilia.loadboard.state.LoadUiErrorState
import com.brarilia.brarilia.loadboard.state.LoadUiLoadedState
import com.brarilia.brarilia.loadboard.state.LoadingState3
import com.brarilia.brarilia.loadboard.state.RefreshingState
import java.text.NumberFormat
import kotlinx.coroutines.launch

/**
 * Observer callbacks of [LoadDetailsActivity]; [branch] selects which one runs.
 */
class LoadDetailsCallback(
    private val activity: LoadDetailsActivity,
    private val branch: Int
) : Function1<Any?, Unit> {

    /**
     * The branch number is fixed per instance, so one callback object always serves the same
     * handler. Any value other than 0, 1 or 2, including a negative one, falls through to the
     * header branch at the end.
     */
    override fun invoke(p1: Any?) {
        when (branch) {
            0 -> {
                // Each state is one of three subtypes: loading shows the status view, loaded binds
                // the screen, and error hides loading. A RefreshingState of any other subtype is
                // ignored.
                val state = p1 as RefreshingState
                when (state) {
                    is LoadingState3 -> activity.binding.statusBinding.root.setVisible()
                    is LoadUiLoadedState -> {
                        // Loading is hidden first, so the status view is gone even if a later
                        // binding step throws.
                        activity.hideLoading()
                        val uiModel = state.load
                        activity.bindLoadDetails(uiModel)

                        val details = uiModel.entity
                        activity.bindHeader(uiModel)

                        // A non-null bookingIntent means branch 1 has already received a booking
                        // result. Hiding all three views keeps a refresh that arrives after
                        // booking from offering Book or Quote again.
                        if (activity.bookingIntent != null) {
                            activity.binding.buttonPrimaryAction.setGone()
                            activity.binding.spacingButtons.setGone()
                            activity.binding.buttonSecondaryAction.setGone()
                        } else {
                            val context = activity.binding.root.context
                            // BOOK wins over CALL_BROKER. For example, actions {CALL_BROKER, BOOK}
                            // give "Book now". A null allowedActions, or a list with neither
                            // action, yields null, and the button is then hidden.
                            val primaryAction = details.allowedActions?.let { actions ->
                                when {
                                    actions.contains(AllowedActions.BOOK) -> ButtonAction(
                                        context.getString(R.string.action_book_now),
                                        AllowedActions.BOOK
                                    )
                                    actions.contains(AllowedActions.CALL_BROKER) -> ButtonAction(
                                        context.getString(R.string.action_call_to_book),
                                        AllowedActions.CALL_BROKER
                                    )
                                    else -> null
                                }
                            }
                            // Same priority rule for the second button: QUOTE wins over
                            // EMAIL_BROKER, and anything else yields null.
                            val secondaryAction = details.allowedActions?.let { actions ->
                                when {
                                    actions.contains(AllowedActions.QUOTE) -> ButtonAction(
                                        context.getString(R.string.action_quote),
                                        AllowedActions.QUOTE
                                    )
                                    actions.contains(AllowedActions.EMAIL_BROKER) -> ButtonAction(
                                        context.getString(R.string.action_email_to_book),
                                        AllowedActions.EMAIL_BROKER
                                    )
                                    else -> null
                                }
                            }
                            activity.binding.buttonPrimaryAction.setVisibilityFlag(primaryAction != null)
                            primaryAction?.let {
                                activity.binding.buttonPrimaryAction.text = it.text
                                // The primary handler gets 1 as its last argument and the
                                // secondary gets 0. The debounced click is set again on every
                                // loaded state, always with the current uiModel.
                                activity.binding.buttonPrimaryAction.setDebouncedClick(LoadDetailsActionHandler(it, activity, uiModel, 1))
                            }
                            activity.binding.buttonSecondaryAction.setVisibilityFlag(secondaryAction != null)
                            secondaryAction?.let {
                                activity.binding.buttonSecondaryAction.text = it.text
                                activity.binding.buttonSecondaryAction.setDebouncedClick(LoadDetailsActionHandler(it, activity, uiModel, 0))
                            }
                            // The spacer is shown only when both buttons are visible. With a
                            // single button there is no gap to fill.
                            activity.binding.spacingButtons.setVisibilityFlag(primaryAction != null && secondaryAction != null)
                        }

                        val card = activity.binding.cardBinding
                        card.estimateText.text = uiModel.formattedEstimate
                        card.ratePerMileText.text = f.b0(
                            card,
                            R.string.title_price_per_mile,
                            uiModel.formattedRatePerMile
                        )
                        // The same profit percentage drives both the progress bar and the
                        // keep-percent text, so the two always agree.
                        card.profitProgress.progress = details.profitAsPercentageOfOffer
                        card.keepPercentText.text = f.b0(
                            card,
                            R.string.title_you_keep_percent_of_this_load,
                            details.profitAsPercentageOfOffer
                        )

                        card.offerRateText.text = uiModel.formattedOfferRate
                        card.fuelCostText.text = f.b0(
                            card,
                            R.string.title_negative_value,
                            CurrencyFormatter.formatWholeDollars(details.fuelCost)
                        )

                        // Only an exact 0.0 hides both toll views. Any other value, such as 0.2 or
                        // a negative amount, is formatted and shown.
                        val tolls = if (details.tollsCost == 0.0) ""
                        else CurrencyFormatter.formatWholeDollars(details.tollsCost)
                        if (tolls.isEmpty()) {
                            card.textTitleTolls.setGone()
                            card.textTolls.setGone()
                        } else {
                            card.textTitleTolls.setVisible()
                            card.textTolls.setVisible()
                            card.textTolls.text = f.b0(
                                card, R.string.title_negative_value, tolls
                            )
                        }

                        card.estimateValue.text = uiModel.formattedEstimate

                        val broker = details.broker
                        activity.binding.badgeScore.bindScore(broker.score, true)
                        activity.binding.subtitleText.text = broker.name
                        // Phone is optional: null or "" hides the view. The email below is
                        // assigned without any check.
                        if (broker.phone.isNullOrEmpty()) {
                            activity.binding.textBrokerPhone.setGone()
                        } else {
                            activity.binding.textBrokerPhone.setVisible()
                            activity.binding.textBrokerPhone.text = broker.phone
                        }
                        activity.binding.detailText.text = broker.email

                        activity.binding.countText.text = f.b0(
                            activity.binding,
                            R.string.title_load_id,
                            details.loadReferenceId
                        )

                        // Clearing first removes markers and route lines from a previous load, so
                        // repeated refreshes do not stack drawings. With no map yet, the safe call
                        // skips the clear.
                        activity.googleMap?.clear()
                        // The first stop gets the pick-up pin and every later stop gets a drop-off
                        // pin. With three stops, index 0 is pick-up and indices 1 and 2 are
                        // drop-off.
                        details.stops.forEachIndexed { index, stop ->
                            if (index == 0) {
                                activity.addStopMarker(
                                    LatLng(stop.latitude, stop.longitude),
                                    R.drawable.ic_pin_pick_up
                                )
                            } else {
                                activity.addStopMarker(
                                    LatLng(stop.latitude, stop.longitude),
                                    R.drawable.ic_pin_drop_off
                                )
                            }
                        }

                        // A null polyline becomes an empty list, so both drawRoute calls still
                        // run, just with no points.
                        val allWaypoints = details.polyline?.map {
                            LatLng(it.latitude, it.longitude)
                        } ?: emptyList()
                        // Both passes use the same points and differ only in width (13 vs 10) and
                        // color.
                        activity.drawRoute(allWaypoints, 13f, R.color.tbt_route_outline)
                        activity.drawRoute(allWaypoints, 10f, R.color.tbt_route_line)

                        // Every waypoint is added to the bounds. The builder is built only inside
                        // the non-empty guard below, because LatLngBounds.Builder.build() throws
                        // when nothing was included.
                        val builder = LatLngBounds.Builder()
                        allWaypoints.forEach { builder.include(it) }

                        // The launch runs in the activity's lifecycleScope, so the camera move is
                        // cancelled if that scope ends first. A null map skips the animation.
                        if (allWaypoints.isNotEmpty()) activity.lifecycleScope.launch {
                            // These values are passed as the width and height of the area the
                            // bounds are fitted into, and the last argument, 1, is the padding in
                            // pixels. On a 1080x2400 screen they come to 432x960.
                            val paddingWidth = (activity.resources.displayMetrics.widthPixels * 0.40).toInt()
                            val paddingHeight =
                                (activity.resources.displayMetrics.heightPixels * 0.40).toInt()
                            activity.googleMap?.animateCamera(
                                CameraUpdateFactory.newLatLngBounds(
                                    builder.build(), paddingWidth, paddingHeight, 1
                                )
                            )
                        }

                        // The adapter's list is replaced in place: cleared, refilled with this
                        // load's stops, then fully redrawn. Skipping clear() would append
                        // duplicate stops on each refresh.
                        val stopsAdapter = activity.stopsAdapter.value
                        val newStops = details.stops
                        stopsAdapter.items.clear()
                        stopsAdapter.items.addAll(newStops)
                        stopsAdapter.notifyDataSetChanged()

                        activity.binding.priceText.setText(
                            activity.getString(
                                R.string.title_total_distance,
                                details.totalDistance
                            )
                        )

                        val additionalDetails = activity.detailsAdapter
                        // buildSet keeps insertion order: equipment comes first, then weight,
                        // length and commodity. Entries equal under EquipmentLargeDetailsModel's
                        // equals are kept only once.
                        val sections = buildSet<EquipmentLargeDetailsModel> {
                            details.equipment.forEach {
                                // The when is used as an expression, so a new Equipment case not
                                // listed here stops compilation. VAN is shown as DRY_VAN.
                                val equipmentUiModel = when (it) {
                                    Equipment.VAN -> EquipmentUiModel.DRY_VAN
                                    Equipment.FLATBED -> EquipmentUiModel.FLATBED
                                    Equipment.AUTO_CARRIER -> EquipmentUiModel.AUTO_CARRIER
                                    Equipment.REEFER -> EquipmentUiModel.REEFER
                                    Equipment.TANKER -> EquipmentUiModel.TANKER
                                    Equipment.OTHER -> EquipmentUiModel.OTHER
                                }
                                add(
                                    EquipmentLargeDetailsModel(
                                        label = activity.getString(equipmentUiModel.labelRes),
                                        icon = equipmentUiModel.iconRes
                                    )
                                )
                            }

                            // Zero or negative weight adds no row. The number is formatted for the
                            // default locale, so 42000 reads "42,000" in a US locale.
                            if (details.weight > 0) {
                                add(
                                    EquipmentLargeDetailsModel(
                                        label = activity.getString(R.string.title_weight_label),
                                        value = NumberFormat.getNumberInstance()
                                            .format(details.weight)
                                    )
                                )
                            }

                            // A trailer length of zero or less is left out. Otherwise it is shown
                            // with plain toString, without grouping.
                            if (details.trailerLength > 0) {
                                add(
                                    EquipmentLargeDetailsModel(
                                        label = activity.getString(R.string.title_length_label),
                                        value = details.trailerLength.toString()
                                    )
                                )
                            }

                            // A null or empty commodity adds no row.
                            details.commodity?.let {
                                if (it.isNotEmpty()) {
                                    add(
                                        EquipmentLargeDetailsModel(
                                            label = activity.getString(R.string.title_commodity_label),
                                            value = it
                                        )
                                    )
                                }
                            }
                        }

                        // The adapter gets a fresh mutable copy of the set, then a full redraw.
                        additionalDetails.content = sections.toMutableList()
                        additionalDetails.notifyDataSetChanged()
                    }

                    is LoadUiErrorState -> {
                        // Loading is hidden before the error message is passed on.
                        activity.hideLoading()
                        c.T(activity.binding, state.message)
                    }
                }
            }
            1 -> {
                // Only BookingLoadingState, BookingIntentState and ErrorState2 act. Any other
                // value does nothing.
                val state = p1 as Any
                when (state) {
                    is BookingLoadingState -> activity.binding.statusBinding.root.setVisible()
                    is BookingIntentState -> {
                        activity.hideLoading()
                        val bookingIntent = state.intent
                        // The intent is stored before any dialog opens, so the next branch-0
                        // loaded state hides the action buttons whatever the status is.
                        activity.bookingIntent = bookingIntent

                        when (bookingIntent.status) {
                            // Two statuses share the "received" dialog. The activity is set as
                            // dismissListener so it hears when the dialog closes.
                            BookingStatus.INITIALIZED, BookingStatus.PENDING_BROKER_RESPONSE -> {
                                // Show a success dialog
                                DialogSuccessFragment.newInstance(
                                    R.string.description_booking_received,
                                    R.string.title_booking_received
                                ).apply { dismissListener = this@LoadDetailsCallback.activity }
                                    .show(activity.supportFragmentManager, "DefaultSuccessDialog")
                            }

                            BookingStatus.PENDING_ONBOARDING -> {
                                // We need to get the user to setup some information
                                BookingSetupDialog().apply {
                                    arguments = Bundle().apply {
                                        // The setup dialog gets the full intent as a Parcelable
                                        // under the "model" key.
                                        putParcelable("model", bookingIntent)
                                    }
                                }.show(activity.supportFragmentManager, "SetupRequiredToBookDialog")
                            }

                            // Accepted is tracked in analytics before the dialog opens. It uses
                            // the same "DefaultSuccessDialog" tag as the received case, but with
                            // its own strings.
                            BookingStatus.ACCEPTED -> {
                                // Show a different dialog
                                activity.analytics.track(ViewBookingAccepted.INSTANCE)
                                DialogSuccessFragment.newInstance(
                                    R.string.description_booking_accepted,
                                    R.string.title_booking_accepted
                                ).apply { dismissListener = this@LoadDetailsCallback.activity }
                                    .show(activity.supportFragmentManager, "DefaultSuccessDialog")
                            }

                            else -> {
                                // Every status not handled above gets the generic error dialog,
                                // with the activity as its listener.
                                BookingErrorDialog().apply {
                                    listener = this@LoadDetailsCallback.activity
                                }.show(activity.supportFragmentManager, "SomethingWentWrongDialog")
                            }
                        }
                    }

                    is ErrorState2 -> {
                        activity.hideLoading()

                        // A failed booking request shows the same dialog and tag as an unknown
                        // booking status.
                        BookingErrorDialog().apply {
                            listener = this@LoadDetailsCallback.activity
                        }.show(activity.supportFragmentManager, "SomethingWentWrongDialog")
                    }
                }
            }
            2 -> {
                // Branch 2 only records whether carrier info must be asked for; nothing is redrawn
                // here.
                val bool = p1 as Boolean
                activity.carrierInfoRequired = bool
            }
            else -> {
                // The flag only toggles the header's visibility. The click is set again on each
                // call, even when the header is being hidden.
                val bool = p1 as Boolean
                activity.binding.headerBinding.root.apply {
                    setVisibilityFlag(bool)
                    // A new LoadDetailsDialogAction is created and run on each debounced click.
                    setDebouncedClick { LoadDetailsDialogAction(activity, 1).invoke() }
                }
            }
        }
    }
}
