/*
 * Describes a rectangular map area by its north-east and south-west corners.
 */
package com.brarilia.brarilia.maps.extension

import com.google.android.gms.maps.model.LatLng

data class MapBounds(val northEast: LatLng, val southWest: LatLng)
