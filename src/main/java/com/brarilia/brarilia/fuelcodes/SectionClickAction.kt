package com.brarilia.brarilia.fuelcodes

import com.brarilia.brarilia.fuelsearch.fragment.viewsection.FindFuelViewSection

/**
 * A click on the map screen's filter section: [caseIndex] 2 is the clear-filters button, which
 * drops the applied filters and searches the area again without them.
 */
class SectionClickAction(
    private val section: FindFuelViewSection,
    private val caseIndex: Int,
) : () -> Unit {

    override fun invoke() {
        if (caseIndex == 2) {
            section.fragment.viewModel.appliedFilters = null
            section.resetMapState()
        }
    }
}
