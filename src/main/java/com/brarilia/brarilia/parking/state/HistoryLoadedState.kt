/*
 * Holds the history statuses, posted only when the list is non-empty.
 */
package com.brarilia.brarilia.parking.state

import com.brarilia.brarilia.parking.model.ParkingStatusUiModel

class HistoryLoadedState(
    val statuses: ArrayList<ParkingStatusUiModel>
) : ParkingErrorState()
