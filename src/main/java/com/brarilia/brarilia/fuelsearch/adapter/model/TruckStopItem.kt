/*
 * List item that wraps one truck stop as a SearchItemBase entry.
 */
package com.brarilia.brarilia.fuelsearch.adapter.model

import com.brarilia.brarilia.fuelsearch.model.PlaceUiModel

class TruckStopItem(
    val item: PlaceUiModel.TruckStopModel
) : SearchItemBase()
