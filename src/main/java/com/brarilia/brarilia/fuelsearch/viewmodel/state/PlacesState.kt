/*
 * Describes what a places list shows: loading, recent or searched results split into general
 * places and truck stops, matching empty cases, and two kinds of error. Every case passes
 * showMyLocation up to the base constructor, so the flag can be read from any state without first
 * matching on its type.
 */
package com.brarilia.brarilia.fuelsearch.viewmodel.state

import com.brarilia.brarilia.fuelsearch.model.PlaceUiModel

sealed class PlacesState (val showMyLocation: Boolean) {

    /**
     * Loading has no list yet, only the flag.
     */
    class Loading(showMyLocation: Boolean) : PlacesState(showMyLocation)

    class RecentStops(
            val truckStops: List<PlaceUiModel.TruckStopModel>,
            showMyLocation: Boolean
    ) : PlacesState(showMyLocation)

    class RecentPlaces(
            val places: List<PlaceUiModel.SearchedPlaceUiModel>,
            showMyLocation: Boolean
    ) : PlacesState(showMyLocation)

    class SearchedPlaces(
            val places: List<PlaceUiModel.SearchedPlaceUiModel>,
            showMyLocation: Boolean
    ) : PlacesState(showMyLocation)

    class SearchedStops(
            val truckStops: List<PlaceUiModel.TruckStopModel>,
            showMyLocation: Boolean
    ) : PlacesState(showMyLocation)

    /**
     * Holds no message, unlike Error below, which carries text.
     */
    class SearchedPlacesError(showMyLocation: Boolean) : PlacesState(showMyLocation)

    class Error(
            val message: String,
            showMyLocation: Boolean
    ) : PlacesState(showMyLocation)

    /**
     * Empty cases carry only the flag and no list, so a `when` over the cases picks the empty view
     * by type alone.
     */
    class EmptyRecentStops(showMyLocation: Boolean) : PlacesState(showMyLocation)
    class EmptyRecentPlaces(showMyLocation: Boolean) : PlacesState(showMyLocation)

    class EmptySearchedPlaces(showMyLocation: Boolean) : PlacesState(showMyLocation)
    class EmptySearchedStops(showMyLocation: Boolean) : PlacesState(showMyLocation)

    enum class LocationType {
        ORIGIN, DESTINATION, LOCATION
    }

}
