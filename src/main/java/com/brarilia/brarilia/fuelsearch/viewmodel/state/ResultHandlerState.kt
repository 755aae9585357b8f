package com.brarilia.brarilia.fuelsearch.viewmodel.state

import com.brarilia.brarilia.truckstop.model.TruckStopMinimalUiModel

/**
 * The truck stops on the map: loading, found, updated ([TruckStopsUpdated]) or hidden.
 */
interface ResultHandlerState

object TruckStopsLoading : FuelSearchCommand(), ResultHandlerState

/**
 * The stops found around the searched point; null when the search found none there.
 */
data class TruckStopsFound(val truckStops: List<TruckStopMinimalUiModel>?) : FuelSearchCommand(), ResultHandlerState

object TruckStopsHidden : FuelSearchCommand(), ResultHandlerState
