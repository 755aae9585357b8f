/*
 * Turns search text into view model searches, chosen by index. Index 0 resets the places list
 * adapter to IdleState and searches destinations. It passes the id of the destination that is
 * already selected, either as a truck stop id or as a place id. Any other index sends the raw
 * query to searchFromQuery.
 */
package com.brarilia.brarilia.fuelsearch.fragment.viewsection

import com.brarilia.brarilia.fuelsearch.fragment.FindFuelFragment
import com.brarilia.brarilia.fuelsearch.model.PlaceUiModel
import com.brarilia.brarilia.fuelsearch.viewmodel.state.IdleState
import com.brarilia.brarilia.fuelsearch.viewmodel.state.PlaceSelected
import com.brarilia.brarilia.fuelsearch.viewmodel.state.SearchOrigin

class SearchTextCallback(
    private val fragment: FindFuelFragment,
    private val index: Int
) : (String) -> Unit {
    override fun invoke(query: String) {
        when (index) {
            0 -> {
                fragment.placesSection?.adapter?.updateState(IdleState)
                with (fragment.viewModel) {
                    when {
                        // Non-blank text goes to searchPlacesAndTruckStops together with the
                        // query. Empty or whitespace-only text goes to searchPlacesAndStops
                        // without it.
                        query.isNotBlank() -> {
                            // Each id is set only when the selected destination is of that model
                            // type and has a non-blank id, so at most one of the two is non-null.
                            // A selected truck stop whose id is "" gives null for both.
                            searchPlacesAndTruckStops(
                                SearchOrigin.DESTINATION,
                                query,
                                (destinationPlace.value as? PlaceSelected)?.let { selected ->
                                    (selected.place as? PlaceUiModel.TruckStopModel)?.truckStop?.entity?.id?.takeIf { it.isNotBlank() }
                                },
                                (destinationPlace.value as? PlaceSelected)?.let { selected ->
                                    (selected.place as? PlaceUiModel.SearchedPlaceUiModel)?.placeEntity?.id?.takeIf { it.isNotBlank() }
                                }
                            )
                        }
                        else -> searchPlacesAndStops(
                            SearchOrigin.DESTINATION,
                            ((destinationPlace.value as? PlaceSelected)?.place as? PlaceUiModel.TruckStopModel)
                                ?.truckStop?.entity?.id?.takeIf { it.isNotBlank() },
                            ((destinationPlace.value as? PlaceSelected)?.place as? PlaceUiModel.SearchedPlaceUiModel)
                                ?.placeEntity?.id?.takeIf { it.isNotBlank() }
                        )
                    }
                }
            }
            else -> {
                fragment.viewModel.searchFromQuery(query)
            }
        }
    }
}
