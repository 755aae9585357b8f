/*
 * Reports a change to truck stop results that are already shown. Every variant passes the full
 * current list up as allResults, next to the changed stops, the string ids of the removed ones, or
 * both, as in All.
 */
package com.brarilia.brarilia.fuelsearch.viewmodel.state

import com.brarilia.brarilia.truckstop.model.TruckStopUIModel

sealed class TruckStopsUpdateState(val allResults: List<TruckStopUIModel>) {

    class Updated(
        val updated: List<TruckStopUIModel>,
        allResults: List<TruckStopUIModel>
    ) : TruckStopsUpdateState(allResults)

    class Deleted(
        val deleted: List<String>,
        allResults: List<TruckStopUIModel>
    ) : TruckStopsUpdateState(allResults)

    class All(
        val updated: List<TruckStopUIModel>,
        val deleted: List<String>,
        allResults: List<TruckStopUIModel>
    ) : TruckStopsUpdateState(allResults)
}
