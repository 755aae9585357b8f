/*
 * Draws one truck stop marker, built from the large marker drawable and titled with the stop's
 * name, then zooms the camera to it at level 15. It does nothing when the map, the truck stop or
 * the stop's location is null.
 */
package com.brarilia.brarilia.truckstop.extensions

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import com.brarilia.brarilia.R
import com.brarilia.brarilia.extensions.maps.zoomTo
import com.brarilia.brarilia.fuelsearch.fragment.map.TruckStopMarkerBitmapManager
import com.brarilia.brarilia.truckstop.model.TruckStopUIModel

object ShowTruckStopLocationMarkerExt {

    /**
     * Shows marker & zooms to the truck stop's location.
     */
    fun perform(
        context: Context,
        googleMap: GoogleMap?,
        truckStop: TruckStopUIModel?
    ) {
        if (googleMap == null) {
            return
        }
        if (truckStop == null) {
            return
        }
        truckStop?.location?.let { location ->
            val markerIcon = TruckStopMarkerBitmapManager.buildFromDrawable(
                context,
                R.drawable.ic_marker_big
            )
            val markerPainting = MarkerOptions()
                .position(location)
                .title(truckStop.entity.name)
                .icon(BitmapDescriptorFactory.fromBitmap(markerIcon!!))

            // A z-index of 1 draws this marker above markers left at the default z-index of 0.
            googleMap.addMarker(markerPainting)?.apply {
                zIndex = 1f
            }
            // Level 15 equals the maximum zoom preference that SetupMapOptions sets by default.
            googleMap.zoomTo(location, 15f)
        }
    }
}
