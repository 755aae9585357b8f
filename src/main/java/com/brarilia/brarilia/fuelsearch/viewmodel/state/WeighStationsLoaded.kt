/*
 * Filter state holding weigh station UI models; equality compares the lists element by element.
 */
package com.brarilia.brarilia.fuelsearch.viewmodel.state

import com.brarilia.brarilia.weighstations.model.WeighStationUiModel

data class WeighStationsLoaded(val weighStations: List<WeighStationUiModel>) : FuelSearchFilter()
