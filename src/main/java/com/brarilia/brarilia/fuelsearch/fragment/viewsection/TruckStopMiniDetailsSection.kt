/*
 * Shows and replaces the mini details sheet for a truck stop inside FindFuelFragment and keeps the
 * map marker selection in step with it. showDetails and refreshDetails both go through
 * showFragment, which collapses recommendations, shows a new TruckStopMiniDetailsFragment and
 * keeps a reference to it. onTruckStopDetailsClosed clears the marker selection unless
 * refreshDetails has just asked to keep it.
 */
package com.brarilia.brarilia.fuelsearch.fragment.viewsection

import com.brarilia.brarilia.fuelsearch.fragment.FindFuelFragment
import com.brarilia.brarilia.truckstop.fragment.TruckStopMiniDetailsFragment
import com.brarilia.brarilia.truckstop.model.TruckStopUIModel

class TruckStopMiniDetailsSection(private val fragment: FindFuelFragment)
    : TruckStopMiniDetailsFragment.Actions {

    private var truckStopDetails: TruckStopMiniDetailsFragment? = null

    /**
     * This flag is read by onTruckStopDetailsClosed. It is false only between a refreshDetails
     * call and the next close callback, which resets it to true.
     */
    private var removeMarkerSelection = true

    override fun onTruckStopDetailsClosed() {
        if (removeMarkerSelection)
            fragment.mapViewSection?.removeTruckStopMarkerSelection()

        // Always set it to true
        removeMarkerSelection = true
    }

    fun showDetails(truckStop: TruckStopUIModel): TruckStopMiniDetailsSection =
        performViewAction { fragment ->
            showFragment(truckStop)
            fragment.viewModel.updateTruckStop(truckStop = truckStop)
        }

    fun refreshDetails(truckStop: TruckStopUIModel) {
        // Set before the old sheet is dismissed, so a close callback from that dismissal leaves
        // the map marker selected for the replacement sheet.
        removeMarkerSelection = false
        // Any failure from dismiss is swallowed and the new sheet is still shown; unlike
        // showDetails, the view model is not updated.
        runCatching {
            truckStopDetails?.dismiss()
        }
        showFragment(truckStop)
    }

    fun releaseResources() {
        dismissTruckStopMiniDetails()
    }

    fun dismissTruckStopMiniDetails() {
        // If dismiss throws, runCatching skips the null assignment and truckStopDetails keeps the
        // old reference.
        runCatching {
            truckStopDetails?.dismiss()
            truckStopDetails = null
        }
    }

    fun isShown(): Boolean =
        truckStopDetails?.isVisible == true

    private fun showFragment(truckStop: TruckStopUIModel): TruckStopMiniDetailsSection =
        performViewAction { fragment ->
            fragment.recommendationsSection?.collapse()
            TruckStopMiniDetailsFragment.newInstance(
                truckStop = truckStop,
                truckStopInfoOption = fragment.viewModel.getTruckStopInfoOption()
            ).also {
                // The reference is stored after show is called, replacing any previous one without
                // dismissing it here.
                it.show(fragment.childFragmentManager, "TruckStopMiniDetails")
                truckStopDetails = it
            }
        }

    private fun performViewAction(
        block: (FindFuelFragment) -> Unit
    ): TruckStopMiniDetailsSection =
        apply {
            block(fragment)
        }
}
