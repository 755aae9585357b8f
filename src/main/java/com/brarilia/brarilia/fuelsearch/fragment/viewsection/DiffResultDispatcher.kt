/*
 * Computes the difference between the results adapter's current list and a new list of results,
 * then hands the new items and that difference to ResultsListUpdater on the main thread. The
 * comparison runs on whichever thread calls dispatch; only the adapter update runs inside the
 * fragment's lifecycleScope.
 */
package com.brarilia.brarilia.fuelsearch.fragment.viewsection

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import com.bumptech.glide.load.engine.l
import com.brarilia.brarilia.fuelsearch.adapter.diffcallback.TruckStopDiffCallback
import com.brarilia.brarilia.fuelsearch.fragment.FindFuelFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DiffResultDispatcher(
    private val resultsSection: DrawerSectionController,
    private val newItems: List<Any>,
    private val fragment: FindFuelFragment,
    private val glideRequests: l,
    private val scrollToTop: Boolean,
    private val currentResults: MutableList<Any>?,
) {

    fun dispatch() {
        val oldItems = resultsSection.resultsAdapter().truckStops
        // 1. Compute the diff
        val diffCalculation = TruckStopDiffCallback(
            oldTruckStops = oldItems,
            newTruckStops = newItems
        )
        // calculateDiff runs synchronously, so the caller's thread does all of the comparison work
        // before any UI code is touched.
        val diffResult = DiffUtil.calculateDiff(diffCalculation)

        // 2. Dispatch to the Main Thread for UI updates
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            ResultsListUpdater(
                resultsSection = resultsSection,
                newItems = newItems,
                glideRequests = glideRequests,
                scrollToTop = scrollToTop,
                diffResult = diffResult,
                fragment = fragment,
                currentResults = currentResults
            ).update()
        }
    }
}
