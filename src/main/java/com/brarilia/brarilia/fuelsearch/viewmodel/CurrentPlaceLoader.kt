package com.brarilia.brarilia.fuelsearch.viewmodel

import com.brarilia.brarilia.fuelsearch.model.PlaceUiModel
import com.brarilia.brarilia.fuelsearch.viewmodel.state.PlaceSelected

internal suspend fun FindFuelViewModel.CurrentPlaceLoader() {
    // A null location posts nothing, so destinationPlace keeps its previous value.
    fetchCurrentLocation()?.let { destinationLocation ->
        destinationPlace.postValue(
            PlaceSelected(
                PlaceUiModel.CurrentPlaceUiModel(entity = destinationLocation)
            )
        )
    }
}
