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
            // When C(host) returns true, the tooltip check is skipped and no dialog is shown.
            val shouldShowDialog = if (!host.arePermissionsForLocationGranted()) {
                host.viewModel.canShowCostSaverTooltip()
            } else {
                false
            }
            if (shouldShowDialog) {
                fragment.routeSearchSection?.let { section ->
                    val sectionHost = section.fragment
                    if (!com.facebook.appevents.codeless.i.D(sectionHost)) {
                        // Any other open dialog is dismissed first; allowing state loss lets this
                        // run after state is saved.
                        section.currentDialog?.dismissAllowingStateLoss()
                        section.currentDialog = null
                        // Only one location dialog is created; an existing reference is left
                        // alone.
                        if (section.locationRequiredDialog == null) {
                            val source = Source.Map
                            val dialog = MapLocationRequiredDialog()
                            dialog.arguments = Bundle().apply { putParcelable("source", source) }
                            section.locationRequiredDialog = dialog
                            dialog.show(sectionHost.childFragmentManager, "MapLocationRequiredDialog")
                        }
                    }
                }
            } else {
                // This runs only when no dialog is due. If a dialog is due but routeSearchSection
                // is null, nothing happens.
                fragment.runWithLocationCheck(200, MapSectionAction(presenter, 8))
            }
        } else {
            // If the coroutine is cancelled during this wait, neither the refresh flag nor the
            // hide takes effect.
            delay(TimeDurations.ONE_SECOND)
            presenter.shouldRefresh = true
            fragment.routeSearchSection?.hideSection()
        }
    }
}
