package com.brarilia.brarilia.checkout.viewmodel

import com.brarilia.brarilia.fuelsearch.fragment.FindFuelFragment
import com.brarilia.brarilia.fuelsearch.fragment.state.FindFuelFragmentViewState
import com.brarilia.brarilia.fuelsearch.fragment.viewsection.DrawerSectionController
import com.brarilia.brarilia.fuelsearch.fragment.viewsection.FindFuelViewHelper
import com.brarilia.brarilia.weighstations.model.WeighStationUiModel

/**
 * The map screen's item callbacks over one section: [caseIndex] 7 is a weigh station tapped in the
 * drawer's list, 8 a search-results message for the station results helper.
 */
class SectionItemAction(
    private val section: Any?,
    private val caseIndex: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (caseIndex) {
            7 -> {
                val fragment = (section as DrawerSectionController).a_3 as FindFuelFragment
                // The map view mode carries the weigh station; rendering it selects the station
                // and opens its details, as a tapped pin does.
                fragment.setViewMode(FindFuelFragmentViewState.ViewMode.Map(model = value as WeighStationUiModel))
            }
            else -> {
                // A null message shows the generic error text.
                (section as FindFuelViewHelper).showMessageToast(value as String?)
            }
        }
    }
}
