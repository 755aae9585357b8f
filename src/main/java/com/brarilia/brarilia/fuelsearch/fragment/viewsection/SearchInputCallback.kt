package com.brarilia.brarilia.fuelsearch.fragment.viewsection

import com.brarilia.brarilia.fuelsearch.fragment.FindFuelFragment
import com.brarilia.brarilia.fuelsearch.viewmodel.state.SearchOrigin

/**
 * The location input's search: typed text lists the places and truck stops that match it, blank
 * text the recent places and nearby stops; every search is tracked with its text.
 */
class SearchInputCallback(
    private val fragment: FindFuelFragment,
    private val section: FindFuelViewSection2,
) : (String) -> Unit {

    override fun invoke(text: String) {
        val viewModel = fragment.viewModel
        if (text.isNotBlank()) {
            viewModel.searchPlacesAndTruckStops(SearchOrigin.LOCATION, text, null, null)
        } else {
            viewModel.searchPlacesAndStops(SearchOrigin.LOCATION, null, null)
        }
        section.trackSearch("Search", text)
    }
}
