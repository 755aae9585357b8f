/*
 * Waits for the map view's GoogleMap and stores it on the activity. It then sets hybrid tiles,
 * applies the shared map configuration, adds the truck stop's marker and makes a tap open the
 * full-screen map.
 */
package com.brarilia.brarilia.truckstop

import android.content.Intent
import com.google.android.gms.maps.GoogleMap
import com.brarilia.brarilia.loadboard.MapReadyResumer
import com.brarilia.brarilia.maps.widget.CustomMapView
import com.brarilia.brarilia.truckstop.extensions.configureMap
import com.brarilia.brarilia.truckstop.extensions.addTruckStopMarker
import kotlin.coroutines.suspendCoroutine

internal suspend fun loadMapCoroutine(activity: TruckStopDetailsActivity, mapView: CustomMapView) {
    // Suspends until the callback given to getMapAsync resumes the continuation, so the setup
    // below runs only once a map exists.
    activity.map = suspendCoroutine<GoogleMap> { mapView.getMapAsync(MapReadyResumer(it)) }
    activity.map?.apply {
        mapType = GoogleMap.MAP_TYPE_HYBRID
        configureMap(activity, this, true)
        addTruckStopMarker(activity, this, activity.viewModel.truckStop)
        // A tap on the small map opens it full screen, as the full-screen button does.
        setOnMapClickListener {
            // All of this activity's extras are copied, so the full-screen screen gets the same
            // truck stop.
            activity.startActivity(Intent(activity, TruckStopFullScreenMapActivity::class.java).putExtras(activity.intent))
        }
    }
}
