package com.brarilia.brarilia.fuelsearch.fragment.viewsection

import android.os.Bundle
import com.brarilia.brarilia.common.timeutils.TimeDurations
import com.brarilia.brarilia.extensions.arePermissionsForLocationGranted
import com.brarilia.brarilia.extensions.runWithLocationCheck
import com.brarilia.brarilia.fuelsearch.fragment.FindFuelFragment
import com.brarilia.brarilia.location.dialog.MapLocationRequiredDialog
import com.brarilia.brarilia.location.dialog.Source
import kotlinx.coroutines.delay

/**
 * [kind] 0 asks for the map location or schedules the map action;
 * any other value waits, marks the map for refresh and hides the route search section.
 */
internal class MapLocationDialogLauncher(
    private val presenter: MapSectionController,
    private val fragment: FindFuelFragment,
    private val kind: Int,
) {
    suspend fun launch() {
        if (kind == 0) {
            val host = presenter.fragment
            // With the location permissions granted, the force-location flag is not read and no
            // dialog is shown.
            val shouldShowDialog = if (!host.arePermissionsForLocationGranted()) {
                host.viewModel.isMapForceLocationEnabled()
            } else {
                false
            }
            if (shouldShowDialog) {
                fragment.popupsSection?.let { section ->
                    val sectionHost = section.a_3 as FindFuelFragment
                    if (!sectionHost.isStateSaved) {
                        // Any other open dialog is dismissed first; allowing state loss lets this
                        // run after state is saved.
                        section.locationDialogDelegate?.dismissAllowingStateLoss()
                        section.locationDialogDelegate = null
                        // Only one location dialog is created; an existing reference is left
                        // alone.
                        if (section.mapDialogDelegate == null) {
                            val source = Source.Map
                            val dialog = MapLocationRequiredDialog()
                            dialog.arguments = Bundle().apply { putParcelable("source", source) }
                            section.mapDialogDelegate = dialog
                            dialog.show(sectionHost.childFragmentManager, "MapLocationRequiredDialog")
                        }
                    }
                }
            } else {
                // This runs only when no dialog is due. If a dialog is due but popupsSection
                // is null, nothing happens.
                fragment.runWithLocationCheck(200, { MapLazyProvider(presenter, 8)() })
            }
        } else {
            // If the coroutine is cancelled during this wait, neither the refresh flag nor the
            // hide takes effect.
            delay(TimeDurations.ONE_SECOND)
            presenter.shouldRefresh = true
            fragment.popupsSection?.hideSection()
        }
    }
}
