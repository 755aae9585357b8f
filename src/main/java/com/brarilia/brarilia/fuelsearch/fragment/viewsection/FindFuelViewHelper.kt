/*
 * Provides display helpers for the fuel search screen: a receiver-nullable extension that shows a
 * recommendations page or an empty state, and a map toast that also starts a station reload.
 */
package com.brarilia.brarilia.fuelsearch.fragment.viewsection

import androidx.appcompat.app.h0
import androidx.lifecycle.lifecycleScope
import com.brarilia.brarilia.R
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.fuelsearch.adapter.model.TruckStopMinimalItem
import com.brarilia.brarilia.fuelsearch.fragment.FindFuelFragment
import com.brarilia.brarilia.fuelsearch.viewmodel.state.FuelSearchBase
import com.brarilia.brarilia.fuelsearch.viewmodel.state.TruckStopsPage
import kotlinx.coroutines.launch

class FindFuelViewHelper(val fragment: FindFuelFragment) {

    companion object {
        @JvmStatic
        fun h0?.showRecommendations(state: FuelSearchBase) {
            // A TruckStopsPage maps each stop to a TruckStopMinimalItem with false and the page's
            // refresh flag and passes the list to R; any other state hides the list and shows the
            // empty text from l().
            when (state) {
                is TruckStopsPage -> this?.R(state.truckStops.map {
                    TruckStopMinimalItem(it, false, state.refresh)
                })
                else -> {
                    if (this != null) {
                        val recommendation = s()
                        if (recommendation != null) {
                            val emptyText = recommendation.emptyText
                            val recommendationList = recommendation.recyclerView
                            recommendationList.setGone()
                            emptyText.setText(l())
                            emptyText.setVisible()
                        }
                    }
                }
            }
        }
    }

    /**
     * A null message falls back to title_something_went_wrong; with no mapSection nothing happens,
     * not even the station reload.
     */
    fun showMessageToast(message: String?) {
        val map = fragment.mapSection
        if (map != null) {
            val messageText = message ?: fragment.getString(R.string.title_something_went_wrong)
            map.fragment.cancelJob("showMapToast")
            map.hasSearched = true
            MapSectionController.showToastAsync(map, messageText, 100L)
            // The reload is launched after the toast is queued and is not awaited.
            fragment.lifecycleScope.launch {
                fragment.viewModel.reloadStations()
            }
        }
    }
}
