package com.brarilia.brarilia.fuelsearch.viewmodel.state

/**
 * Weigh stations are being searched in the map's bounds.
 */
object WeighStationsLoading : FuelSearchFilter()

/**
 * The search found no weigh station in the map's bounds.
 */
object WeighStationsEmpty : FuelSearchFilter()

/**
 * Weigh stations are not shown (the map left weigh mode).
 */
object WeighStationsHidden : FuelSearchFilter()
