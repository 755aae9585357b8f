/*
 * Ends a map camera animation: both finish and cancel turn map refresh back on, and a finished
 * move with a weigh station selected also selects the WEIGH map-mode tab.
 */
package com.brarilia.brarilia.fuelsearch.fragment.viewsection

import com.google.android.gms.maps.GoogleMap
import com.brarilia.brarilia.databinding.FragmentFindFuelBinding
import com.brarilia.brarilia.domain.session.entity.MapMode
import com.brarilia.brarilia.fuelsearch.fragment.FindFuelFragment

class MapModeTabCallback(val fragment: FindFuelFragment) : GoogleMap.CancelableCallback {
    override fun onCancel() {
        fragment.mapSection?.shouldRefresh = true
    }

    override fun onFinish() {
        fragment.mapSection?.shouldRefresh = true
        if (fragment.selectedWeighStation != null) {
            fragment.mapModeSection?.let { mapModeSection ->
                val ordinal = MapMode.WEIGH.ordinal
                mapModeSection.fuelFragment.bindingHolder?.let { holder ->
                    val tabsMapMode = (holder.b_3 as FragmentFindFuelBinding).sectionMap.tabsMapMode
                    tabsMapMode.selectTab(tabsMapMode.getTabAt(ordinal))
                }
            }
        }
    }
}
