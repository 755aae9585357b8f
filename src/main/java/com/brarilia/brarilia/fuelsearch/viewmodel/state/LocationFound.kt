package com.brarilia.brarilia.fuelsearch.viewmodel.state

import com.brarilia.brarilia.fuelsearch.model.PlaceUiModel

/**
 * Narrower than PlaceSelected: it requires PlaceUiModel.SearchedPlaceUiModel rather than any
 * PlaceUiModel. Its place entity holds the resolved location.
 */
data class LocationFound(val selection: PlaceUiModel.SearchedPlaceUiModel) : LoadingState()
