/*
 * Holds the overview's recent statuses and metadata; either list may be empty when its source was
 * null.
 */
package com.brarilia.brarilia.parking.state

import com.brarilia.brarilia.parking.model.ParkingMetaDataUiModel
import com.brarilia.brarilia.parking.model.ParkingStatusUiModel

class OverviewLoadedState(
    val recentStatusList: ArrayList<ParkingStatusUiModel>,
    val metaDataList: ArrayList<ParkingMetaDataUiModel>
) : ParkingEmptyState()
