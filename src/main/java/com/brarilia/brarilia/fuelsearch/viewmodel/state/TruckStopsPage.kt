/*
 * Base state built from a typed truck stop list, an optional ArrayList and a refresh flag.
 */
package com.brarilia.brarilia.fuelsearch.viewmodel.state

import com.brarilia.brarilia.truckstop.model.TruckStopMinimalUiModel

class TruckStopsPage(val truckStops: List<TruckStopMinimalUiModel>, list: ArrayList<TruckStopMinimalUiModel>?, val refresh: Boolean): FuelSearchBase()
