package com.brarilia.brarilia.fuelsearch.viewmodel.state

import com.brarilia.brarilia.weighstations.model.WeighStationUiModel

/**
 * A weigh station to show on the find-fuel map. While the route planner is active the station is
 * only kept as the selection; otherwise the map opens its details.
 */
data class WeighStationState(val weighStation: WeighStationUiModel, val routePlannerActive: Boolean)
