/*
 * Pairs a weigh station with whether its marker is selected.
 */
package com.brarilia.brarilia.fuelsearch.model

import com.brarilia.brarilia.weighstations.model.WeighStationUiModel

data class WeighStationMarkerExtras(
  val weighStation: WeighStationUiModel,
  val selected: Boolean
)
