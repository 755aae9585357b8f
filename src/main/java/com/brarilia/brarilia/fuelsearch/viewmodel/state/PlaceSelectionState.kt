package com.brarilia.brarilia.fuelsearch.viewmodel.state

import com.brarilia.brarilia.fuelsearch.model.PlaceUIModel

/**
 * Sealed: a when over it must cover UnSelected and Selected.
 */
sealed class PlaceSelectionState {

    object UnSelected : PlaceSelectionState()

    class Selected(val place: PlaceUIModel) : PlaceSelectionState()

}
