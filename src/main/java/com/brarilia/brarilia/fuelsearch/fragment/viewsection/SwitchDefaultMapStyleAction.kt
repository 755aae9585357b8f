package com.brarilia.brarilia.fuelsearch.fragment.viewsection

import com.brarilia.brarilia.fuelsearch.fragment.FindFuelFragment

/**
 * Returns an action that will invoke the view model's switch default map style action.
 */
fun FindFuelFragment.switchDefaultMapStyleAction(mapViewSection: MapViewSection) =
    { viewModel.switchDefaultMapStyle() }
