package com.brarilia.brarilia.fuelsearch.viewmodel.state

import com.brarilia.brarilia.fuelsearch.model.PlaceUiModel

/**
 * Narrower than PlaceSelected: it requires PlaceUiModel.SearchedPlaceUiModel rather than any
 * PlaceUiModel.
 */
data class FoundPlace(val place: PlaceUiModel.SearchedPlaceUiModel) : PagingLoadState()
