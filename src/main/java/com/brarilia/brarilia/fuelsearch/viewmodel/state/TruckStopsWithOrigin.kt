/*
 * Action carrying untyped and typed truck stop lists, an origin LatLng and a Double distance; like
 * TruckStopSelected, but without a single chosen stop.
 */
package com.brarilia.brarilia.fuelsearch.viewmodel.state

import com.google.android.gms.maps.model.LatLng
import com.brarilia.brarilia.truckstop.model.TruckStopMinimalUiModel

class TruckStopsWithOrigin(val truckStops: List<*>,
                           val truckStopModels: List<TruckStopMinimalUiModel>,
                           val origin: LatLng,
                           val distance: Double): FuelSearchAction()
