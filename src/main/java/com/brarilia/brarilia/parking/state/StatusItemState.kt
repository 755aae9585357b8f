/*
 * Wraps a single parking status model as a ParkingDataState.
 */
package com.brarilia.brarilia.parking.state

import com.brarilia.brarilia.parking.model.ParkingStatusUiModel

class StatusItemState(val model: ParkingStatusUiModel) : ParkingDataState()
