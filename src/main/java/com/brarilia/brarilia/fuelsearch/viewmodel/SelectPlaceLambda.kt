package com.brarilia.brarilia.fuelsearch.viewmodel

import com.brarilia.brarilia.fuelsearch.model.PlaceUiModel

/**
 * A place picked for one end of the route is kept in the search history: a searched place as a
 * place search, a truck stop as a truck-stop search. The current location is not saved.
 */
internal suspend fun FindFuelViewModel.SelectPlaceLambda(model: PlaceUiModel) {
  when (model) {
    is PlaceUiModel.SearchedPlaceUiModel -> saveLocation(model.placeEntity)
    is PlaceUiModel.TruckStopModel -> dependencies.saveTruckStopSearchUseCase.getResult(model.truckStop.entity)
    is PlaceUiModel.CurrentPlaceUiModel -> {}
  }
}
