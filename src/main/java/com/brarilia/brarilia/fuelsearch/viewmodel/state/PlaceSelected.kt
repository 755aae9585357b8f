/*
 * Command carrying any PlaceUiModel, not only a searched place.
 */
package com.brarilia.brarilia.fuelsearch.viewmodel.state

import com.brarilia.brarilia.fuelsearch.model.PlaceUiModel

class PlaceSelected(val place: PlaceUiModel): FuelSearchCommand()
