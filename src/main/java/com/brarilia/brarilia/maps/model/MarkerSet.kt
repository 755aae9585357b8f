/*
 * Pairs a list of placed map markers with the bounds that frame them.
 */
package com.brarilia.brarilia.maps.model

import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker

data class MarkerSet (
    val markers: List<Marker>,
    val bounds: LatLngBounds
)
