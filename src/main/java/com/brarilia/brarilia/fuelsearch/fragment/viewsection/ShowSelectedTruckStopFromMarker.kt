package com.brarilia.brarilia.fuelsearch.fragment.viewsection

import com.google.android.gms.maps.model.Marker
import com.brarilia.brarilia.account.fragment.CreateAccountDialog
import com.brarilia.brarilia.analytics.AnalyticEvent
import com.brarilia.brarilia.extensions.vibrate
import com.brarilia.brarilia.fuelsearch.fragment.FindFuelFragment
import com.brarilia.brarilia.fuelsearch.model.TruckStopMarkerExtras
import kotlinx.coroutines.delay

/**
 * Sets the [truckStopMarker] to show in a selected state and allows the user to interact with it.
 */
suspend fun FindFuelFragment.showSelectedTruckStopFromMarker(
    mapViewSection: MapViewSection,
    truckStopMarker: Marker
) {
    // A local copy, so every check and the final attempt count use the same view model instance.
    val viewModel = viewModel

    // Figure out if the user can see this truck stop or if they have hit their quota of taps on
    // stops. If they've hit their limit, prompt them to make an account to continue tapping on
    // truck stops.
    if (viewModel.areTruckStopsRestricted && !viewModel.canShowRestrictedDetails()) {
        // The tapped marker is still shown as selected, although its details stay hidden behind
        // the account prompt.
        mapViewSection.setTruckStopMarkerSelected(truckStopMarker)

        // Pull up the dialog to create an account when the user needs to be prompted
        CreateAccountDialog().show(childFragmentManager, "CreateAccountModalDialog")
        // Returning here skips increaseTruckStopDetailsAttempts, so a blocked tap does not add to
        // the count.
        return
    }

    // Now that we know the user can show the details of this truck stop, proceed with showing
    // it on the map. Clear the marker that is selected so the icons will be placed in their
    // default state before we go to set the particular one that is selected.
    mapViewSection.setTruckStopMarkerSelected(null)

    // Pull out the marker extras so we can reference the truck stop.
    val extras = truckStopMarker.tag as? TruckStopMarkerExtras ?: return

    // The selection is only shown when there is a binding with a map section parent.
    val binding = viewBindingAccessor
    // A marker without TruckStopMarkerExtras has already returned after clearing the selection,
    // and is not counted.
    val mapSectionParent = binding?.mapSectionParent
    // Without a binding or map section parent, no details are shown, yet the attempt below is
    // still counted.
    if (mapSectionParent != null) {
        // Disable touch events while the selection is being shown.
        mapSectionParent.disableTouchEvents()

        // Log the fact that we tapped on a map pin and want to show details.
        analyticsManager.registerEvent(AnalyticEvent.TappedMapPin(extras.truckStop))

        // Put the marker corresponding to the tapped truck stop in its selected state.
        extras.state = TruckStopMarkerExtras.State.SELECTED
        // The state is set on the extras first, and that same state is passed to the icon update.
        mapViewSection.updateTruckStopMarkerIcon(
            extras.truckStop,
            extras.state,
            truckStopMarker
        )

        // Update what the latest marker is selected-- this done so it can be reverted when
        // another truck stop is selected, among other view updates.
        mapViewSection.setTruckStopMarkerSelection(extras.truckStop.id, truckStopMarker)

        // Show the details of the selected truck stop.
        truckStopMiniDetailsSection?.showDetails(extras.truckStop)
        // Vibration is skipped when the fragment has no context.
        context?.vibrate()

        // Briefly delay the re-enabling of touch events. We do this to prevent the bottom
        // mini-detailed sheet from being interacted with prematurely, while the animation is
        // putting the view in its selected state.
        delay(500L)
        // If the coroutine is cancelled during the delay, this line is never reached and touch
        // events stay disabled.
        mapSectionParent.enableTouchEvents()
    }

    // Update the number of taps that have been performed after the current truck stop's details
    // have been shown.
    viewModel.increaseTruckStopDetailsAttempts()
}
