/*
 * Replaces whatever the marker and polyline collections hold with one route: origin and
 * destination markers plus a two-layer line, with the outline added before the coloured line so
 * the coloured line is drawn over it. The points of the added route line are then fed into the
 * section's routeSearchBounds so those bounds cover the whole route.
 */
package com.brarilia.brarilia.fuelsearch.fragment.viewsection

import android.content.Context

import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.RoundCap
import com.google.maps.android.collections.MarkerManager
import com.google.maps.android.collections.PolylineManager
import com.brarilia.brarilia.R
import com.brarilia.brarilia.fuelsearch.fragment.FindFuelFragment
import com.brarilia.brarilia.fuelsearch.fragment.map.TruckStopMarkerBitmapManager
import com.brarilia.brarilia.maps.model.RouteUIModel

internal class DrawRouteAction constructor(
    private val markerCollection: MarkerManager.Collection,
    private val polylineCollection: PolylineManager.Collection,
    private val context: Context,
    private val fragment: FindFuelFragment,
    private val section: MapViewSection,
    private val route: RouteUIModel,
) {
    fun perform() {
        // Both collections are cleared before the null check, so a route without a polyline leaves
        // the map with no route markers or lines and does not touch the bounds.
        markerCollection.clear()
        polylineCollection.clear()

        val polylineOption = route.polyline
        if (polylineOption != null) {
            markerCollection.addMarker(
                route.origin.icon(
                    BitmapDescriptorFactory.fromBitmap(
                        TruckStopMarkerBitmapManager.buildFromDrawable(
                            context,
                            R.drawable.ic_origin),
                    )),
            )

            markerCollection.addMarker(
                route.destination.icon(
                    BitmapDescriptorFactory.fromBitmap(
                        TruckStopMarkerBitmapManager.buildFromDrawable(
                            context,
                            R.drawable.ic_marker_big),
                    )),
            )

            // wider dark line drawn first, as an outline under the route line
            polylineCollection.addPolyline(
                polylineOption.color(context.getColor(R.color.black1)).width(13f)
            )

            // The same options object is reconfigured here, so the colour and width set for the
            // outline are replaced by these values.
            val routeLine = polylineCollection.addPolyline(
                polylineOption.color(context.getColor(R.color.routeLine)).width(10f).startCap(RoundCap()).endCap(
                    RoundCap()),
            )
            routeLine.points.forEach { latLng ->
                section.routeSearchBounds.include(latLng)
            }
        }
    }
}
