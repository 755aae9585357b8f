/*
 * Event payload that carries one minimal truck stop model.
 */
package com.brarilia.brarilia.fuelsearch.event

import com.brarilia.brarilia.common.architecture.livedata.Event
import com.brarilia.brarilia.truckstop.model.TruckStopMinimalUiModel

class TruckStopSelectedEvent(
    val truckstop: TruckStopMinimalUiModel
) : Event
