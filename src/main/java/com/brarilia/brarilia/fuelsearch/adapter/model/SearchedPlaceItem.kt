/*
 * List item that wraps one searched place as a SearchItemBase entry.
 */
package com.brarilia.brarilia.fuelsearch.adapter.model

import com.brarilia.brarilia.fuelsearch.model.PlaceUiModel

class SearchedPlaceItem(
    val place: PlaceUiModel.SearchedPlaceUiModel
) : SearchItemBase()
