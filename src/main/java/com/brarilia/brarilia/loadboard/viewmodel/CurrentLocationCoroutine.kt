/*
 * Replaces myLocation with the device's current point when the use case returns one, then posts
 * the search settings. If the lookup fails, the previous myLocation is posted unchanged.
 */
package com.brarilia.brarilia.loadboard.viewmodel

import com.brarilia.brarilia.domain.geoservices.entity.LocationEntity
import com.brarilia.brarilia.location.model.LocationSearchResult
import com.brarilia.brarilia.loadboard.model.LoadBoardSearchSettings

suspend fun LoadBoardSearchViewModel.loadCurrentLocation() {
    getCurrentLocationUseCase
        .getResult()
        .dataOrNull?.let { point ->
            myLocation = LocationSearchResult.MyLocation(LocationEntity(point))
        }
    searchResults.postValue(LoadBoardSearchSettings(myLocation, searchLocation, filter))
}
