/*
 * Reports a change to a truck stop: Updated carries the full UI model, while Deleted carries only
 * the stop's String id.
 */
package com.brarilia.brarilia.fuelsearch.viewmodel.state

import com.brarilia.brarilia.truckstop.model.TruckStopUIModel

sealed class TruckStopUpdateState {

    class Updated(val truckStop: TruckStopUIModel) : TruckStopUpdateState()

    class Deleted(val truckStopId: String) : TruckStopUpdateState()

}
