/*
 * Tracks whether a place is chosen: Selected holds the chosen PlaceUiModel, and UnSelected holds
 * nothing.
 */
package com.brarilia.brarilia.fuelsearch.viewmodel.state

import com.brarilia.brarilia.fuelsearch.model.PlaceUiModel

sealed class PlaceSelectionState {

    object UnSelected : PlaceSelectionState()

    class Selected(val place: PlaceUiModel) : PlaceSelectionState()

}
