/*
 * Holds the fragment's weigh station detail sheet and truck stop mini card, and opens, closes or
 * delays actions on them for the FindFuelFragment reached through a_3. The sheet fields keep the
 * shown instances so the dismiss methods can close them and reset the fields to null.
 */
package com.brarilia.brarilia.fuelsearch.fragment.viewsection

import androidx.compose.animation.core.s2
import androidx.lifecycle.lifecycleScope
import com.brarilia.brarilia.fuelsearch.fragment.FindFuelFragment
import com.brarilia.brarilia.truckstop.fragment.TruckStopMiniCardFragment
import com.brarilia.brarilia.weighstations.fragment.WeighStationMiniDetailsFragment
import com.brarilia.brarilia.weighstations.model.WeighStationUiModel
import kotlinx.coroutines.launch

class SheetController(fragment: FindFuelFragment) : s2(fragment) {

    var weighStationSheet: WeighStationMiniDetailsFragment? = null
    var truckStopSheet: TruckStopMiniCardFragment? = null


    fun expandDrawer() {
        val fragment = a_3 as FindFuelFragment
        // The selected truck stop is cleared first; the launched coroutine runs
        // DelayedSectionActionCoroutine with 4 and is registered as "expandDrawerJob".
        fragment.mapSection?.deselectTruckStop(false)
        fragment.registerJob("expandDrawerJob", fragment.lifecycleScope.launch(
                block = DelayedSectionActionCoroutine(fragment, 4))
        )
    }

    fun showWeighStationDelayed(weighStation: WeighStationUiModel) {
        val fragment = a_3 as FindFuelFragment
        // The sheet opens 250 ms later on the view's handler; if the fragment has no view, nothing
        // is posted and no sheet appears.
        fragment.view?.postDelayed({
            // The sheet shown before, if any, is closed first, so one weigh station sheet is open.
            dismissWeighStationSheet()
            weighStationSheet = WeighStationMiniDetailsFragment.newInstance(weighStation).also {
                it.show(fragment.childFragmentManager, "WeighStationMiniDetailsFragment")
            }
        }, 250L)
    }

    fun dismissTruckStopSheet() {
        // runCatching swallows any exception from dismiss; if dismiss throws, the field keeps the
        // old sheet.
        runCatching {
            truckStopSheet?.dismiss()
            truckStopSheet = null
        }
    }

    fun dismissWeighStationSheet() {
        runCatching {
            // dismissAllowingStateLoss lets this sheet close even after the host's state is saved,
            // unlike the plain dismiss used for the truck stop sheet.
            weighStationSheet?.dismissAllowingStateLoss()
            weighStationSheet = null
        }
    }
}
