/*
 * Action setting a LatLng origin; equality is by identity, not by coordinates.
 */
package com.brarilia.brarilia.fuelsearch.viewmodel.state

import com.google.android.gms.maps.model.LatLng

class OriginSet(val origin: LatLng): FuelSearchAction()
