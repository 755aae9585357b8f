package com.brarilia.brarilia.fuelsearch.viewmodel

import com.brarilia.brarilia.fuelsearch.model.PlaceUiModel
import com.brarilia.brarilia.fuelsearch.viewmodel.state.LocationFound
import com.brarilia.brarilia.fuelsearch.viewmodel.state.LocationLoading
import com.brarilia.brarilia.fuelsearch.viewmodel.state.LocationHidden

/**
 * A searched place picked on the map: LocationLoading on stationsError while its location is
 * resolved, then LocationFound (the map moves there) or LocationHidden when it has none.
 */
internal suspend fun FindFuelViewModel.SearchedPlaceLambda(searchedPlace: PlaceUiModel.SearchedPlaceUiModel) {
  val mapResultsState = stationsError
  val place = searchedPlace
  mapResultsState.postValue(LocationLoading)
  val placePointEntity = resolvePlaceLocation(place.placeEntity)
  if (placePointEntity != null) {
    selectedPlace = null
    visibleBounds = null
    place.placeEntity.location = placePointEntity
    mapResultsState.postValue(LocationFound(place))
  } else {
    selectedPlace = place
    mapResultsState.postValue(LocationHidden)
  }
}
