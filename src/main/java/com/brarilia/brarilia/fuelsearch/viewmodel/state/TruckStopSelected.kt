/*
 * Action holding one truck stop UI model together with the untyped and typed truck stop lists, an
 * origin LatLng and a Double distance.
 */
package com.brarilia.brarilia.fuelsearch.viewmodel.state

import com.google.android.gms.maps.model.LatLng
import com.brarilia.brarilia.truckstop.model.TruckStopMinimalUiModel

class TruckStopSelected(val truckStops: List<*>,
                        val truckStopModels: List<TruckStopMinimalUiModel>,
                        val origin: LatLng,
                        val truckStop: TruckStopMinimalUiModel,
                        val distance: Double): FuelSearchAction()
