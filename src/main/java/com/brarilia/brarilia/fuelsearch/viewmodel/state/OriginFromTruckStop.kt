/*
 * Action carrying an origin LatLng, constructed alongside a truck stop UI model.
 */
package com.brarilia.brarilia.fuelsearch.viewmodel.state

import com.google.android.gms.maps.model.LatLng
import com.brarilia.brarilia.truckstop.model.TruckStopMinimalUiModel

class OriginFromTruckStop(val origin: LatLng, from: TruckStopMinimalUiModel): FuelSearchAction()
