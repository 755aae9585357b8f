/*
 * Logs which truck stop prices the user saw in the drawer list: each time scrolling stops, it
 * takes the completely visible rows of the adapter's list and launches a logging job through the
 * controller on the fragment's lifecycle scope.
 */
package com.brarilia.brarilia.fuelsearch.fragment.viewsection

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brarilia.brarilia.base.fragment.BaseFragment
import com.brarilia.brarilia.fuelsearch.fragment.FindFuelFragment
import kotlinx.coroutines.launch

class PriceListScrollListener(
        private val recyclerView: RecyclerView,
        private val presenter: DrawerSectionController
) : RecyclerView.OnScrollListener()  {

    override fun onScrollStateChanged(recyclerView: RecyclerView, pNewState: Int) {
        super.onScrollStateChanged(recyclerView, pNewState)

        if (pNewState == RecyclerView.SCROLL_STATE_IDLE) {
            // get indices of visible TruckStops in list
            val firstVisibleListIndex: Int =
                    (this.recyclerView.layoutManager as LinearLayoutManager)
                            .findFirstCompletelyVisibleItemPosition()
            // The end index is exclusive and capped at the list size, e.g. rows 2 to 5 fully
            // visible in a list of 10 give subList(2, 6).
            val lastVisibleListIndex: Int = presenter.getTruckStopAdapter().truckStops.size.coerceAtMost(
                    (this.recyclerView.layoutManager as LinearLayoutManager)
                            .findLastCompletelyVisibleItemPosition() + 1
            )

            // track prices on display
            runCatching {
                // -1 means no row is completely visible, so nothing is logged; runCatching drops
                // any exception from subList or the cast below.
                if (firstVisibleListIndex != -1) presenter.getTruckStopAdapter().truckStops.subList(
                        firstVisibleListIndex,
                        lastVisibleListIndex
                ).run {
                    val visiblePrices = this
                    val fuelFragment: BaseFragment = presenter.a_3 as FindFuelFragment
                    fuelFragment.registerJob("logListPricesSeen", fuelFragment.lifecycleScope.launch {
                        presenter.logPricesSeen(visiblePrices, fuelFragment)
                    })
                }
            }
        }
    }

}
