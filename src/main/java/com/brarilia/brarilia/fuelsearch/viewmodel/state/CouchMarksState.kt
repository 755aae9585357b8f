/*
 * Two-case state: Disabled carries nothing, while Enabled carries the one truck stop UI model it
 * applies to.
 */
package com.brarilia.brarilia.fuelsearch.viewmodel.state

import com.brarilia.brarilia.truckstop.model.TruckStopUIModel

sealed class CouchMarksState {

    object Disabled : CouchMarksState()
    class Enabled(val truckStop: TruckStopUIModel) : CouchMarksState()

}
