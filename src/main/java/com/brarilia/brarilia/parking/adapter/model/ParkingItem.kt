/*
 * List entry that wraps one parking status UI model for ParkingHolder.
 */
package com.brarilia.brarilia.parking.adapter.model

import com.brarilia.brarilia.parking.model.ParkingStatusUiModel

class ParkingItem (
    val model: ParkingStatusUiModel
) : ParkingAdapterModel()
