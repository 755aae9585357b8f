/*
 * A single callback class serves three observers of TruckStopFullScreenMapActivity, chosen by
 * kind. Kind 0 starts location-settings resolution. Kind 1 applies a map style to the map, the
 * layer button and the bar icons. Any other kind moves the camera around a selected location. The
 * untyped argument is cast to the type that kind expects, so a mismatched value throws
 * ClassCastException, while null does nothing.
 */
package com.brarilia.brarilia.extensions

import android.content.IntentSender
import android.graphics.Color
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.brarilia.brarilia.R
import com.brarilia.brarilia.common.location.LocationRequestResolver
import com.brarilia.brarilia.domain.session.entity.MapStyle
import com.brarilia.brarilia.extensions.maps.animateToBounds
import com.brarilia.brarilia.extensions.maps.boundsOf
import com.brarilia.brarilia.fuelsearch.viewmodel.state.FuelSearchEvent
import com.brarilia.brarilia.fuelsearch.viewmodel.state.LocationSelected
import com.brarilia.brarilia.truckstop.TruckStopFullScreenMapActivity

class TruckStopMapCallback(
    val activity: TruckStopFullScreenMapActivity,
    val kind: Int // 0: location settings resolution, 1: map style, else: fuel search event
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when(kind) {
            0 -> {
                (p1 as LocationRequestResolver?)?.let {
                    try {
                        // Shows the system resolution dialog. Its outcome reaches the activity's
                        // onActivityResult with request code 100.
                        it.exception.startResolutionForResult(activity, 100)
                    } catch (sendEx: IntentSender.SendIntentException) {
                        // A failed send is only printed. The request is not retried.
                        sendEx.printStackTrace()
                    }
                }
            }
            1 -> {
                (p1 as MapStyle?)?.let { style ->
                    val (drawable, mapType) = if (style == MapStyle.HYBRID) {
                        // Hybrid imagery is dark, so the layer button is marked selected, status
                        // bar icons turn light and a white arrow is used. Every other style gets
                        // dark icons, the plain arrow and the normal map type.
                        activity.binding.buttonMapLayer.isSelected = true
                        activity.windowInsetsController?.isAppearanceLightStatusBars = false
                        R.drawable.ic_arrow_white_black_circle to GoogleMap.MAP_TYPE_HYBRID
                    } else {
                        activity.binding.buttonMapLayer.isSelected = false
                        activity.windowInsetsController?.isAppearanceLightStatusBars = true
                        R.drawable.ic_arrow to GoogleMap.MAP_TYPE_NORMAL
                    }
                    activity.window.statusBarColor = Color.TRANSPARENT
                    activity.supportActionBar?.setHomeAsUpIndicator(androidx.core.content.ContextCompat.getDrawable(activity, drawable))
                    // Skips the assignment when the map already shows that type. When googleMap is
                    // null, only the bars and the arrow change.
                    if (activity.googleMap?.mapType != mapType) {
                        activity.googleMap?.mapType = mapType
                    }
                }
            }
            else -> {
                val event = p1 as FuelSearchEvent?
                if (event is LocationSelected) {
                    val map = activity.googleMap
                    val location = event.location
                    // If the map is not ready yet, the event is dropped and not replayed later.
                    if (map != null) {
                        // Points east and west of the selected location so the camera shows the area around it
                        val radius = 0.2f * 539130.241941214 + 539130.241941214
                        // The points are offset by bearing 90 (east) and 270 (west).
                        val east: LatLng = com.google.maps.android.SphericalUtil.computeOffset(location, radius, 90.0)
                        val west: LatLng = com.google.maps.android.SphericalUtil.computeOffset(location, radius, 270.0)
                        // The bounds span the three points, and no padding is used.
                        map.animateToBounds(boundsOf(
                            west,
                            location,
                            east), padding = 0)
                    }
                }
            }
        }
    }
}
