/*
 * Event carrying a LatLng location; plain class, so it is compared by identity.
 */
package com.brarilia.brarilia.fuelsearch.viewmodel.state

import com.google.android.gms.maps.model.LatLng

class LocationSelected(val location: LatLng): FuelSearchEvent()
