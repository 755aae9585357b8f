package com.brarilia.brarilia.fuelsearch.viewmodel

import com.brarilia.brarilia.fuelsearch.model.PlaceUiModel
import com.brarilia.brarilia.fuelsearch.viewmodel.state.PlaceSelected

suspend fun FindFuelViewModel.CurrentPlaceLoader() {
    // A null location posts nothing, so destinationState keeps its previous value.
    fetchCurrentLocation()?.let { destinationLocation ->
        destinationState.postValue(
            PlaceSelected(
                PlaceUiModel.CurrentPlaceUiModel(destinationLocation)
            )
        )
    }
}
