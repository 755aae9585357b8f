/*
 * Chooses the map marker icon for a weigh station from the status of its last update and from
 * whether it is selected, then loads the drawable through BitmapDescriptorFactory.fromResource.
 */
package com.brarilia.brarilia.fuelsearch.fragment.map

import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.brarilia.brarilia.R
import com.brarilia.brarilia.domain.weighstations.entity.WeighStationStatus
import com.brarilia.brarilia.weighstations.model.WeighStationUiModel

internal object WeighStationPins {

    /**
     * Any status other than CLOSED, ACTIVELY_MONITORED or OPEN gets the _na pair of drawables.
     */
    fun pinDescriptorFor(weighStation : WeighStationUiModel, selected: Boolean) = when (weighStation.entity.lastUpdate.status) {
        WeighStationStatus.CLOSED -> if (selected) R.drawable.ic_weigh_pin_closed_selected else R.drawable.ic_weigh_pin_closed
        WeighStationStatus.ACTIVELY_MONITORED -> if (selected) R.drawable.ic_weigh_pin_monitored_selected else R.drawable.ic_weigh_pin_monitored
        WeighStationStatus.OPEN -> if (selected) R.drawable.ic_weigh_pin_open_selected else R.drawable.ic_weigh_pin_open
        else -> if (selected) R.drawable.ic_weigh_pin_na_selected else R.drawable.ic_weigh_pin_na
    }.run(BitmapDescriptorFactory::fromResource)
}
