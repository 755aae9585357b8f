/*
 * Section item that pairs a minimal truck stop with on-route and checked-in flags.
 */
package com.brarilia.brarilia.fuelsearch.adapter.model

import com.brarilia.brarilia.truckstop.model.TruckStopMinimalUiModel

class TruckStopMinimalItem(
    val truckStop: TruckStopMinimalUiModel,
    val isOnRoute: Boolean,
    val isCheckedIn: Boolean
) : SearchItemSection()
