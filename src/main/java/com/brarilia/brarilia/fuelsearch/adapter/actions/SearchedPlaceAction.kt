/*
 * Wraps a PlaceUiModel.SearchedPlaceUiModel as a SearchRowAction.
 */
package com.brarilia.brarilia.fuelsearch.adapter.actions

import com.brarilia.brarilia.fuelsearch.model.PlaceUiModel

class SearchedPlaceAction(val place: PlaceUiModel.SearchedPlaceUiModel) : SearchRowAction()
