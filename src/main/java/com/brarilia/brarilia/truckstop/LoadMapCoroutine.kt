package com.brarilia.brarilia.truckstop

import com.google.android.gms.maps.GoogleMap
import com.brarilia.brarilia.loadboard.MapReadyResumer
import com.brarilia.brarilia.maps.widget.CustomMapView
import com.brarilia.brarilia.truckstop.extensions.MapSetup
import com.brarilia.brarilia.truckstop.extensions.TruckStopMarker
import com.google.android.material.textfield.v
import kotlin.coroutines.suspendCoroutine

internal suspend fun loadMapCoroutine(activity: TruckStopDetailsActivity, mapView: CustomMapView) {
    // This suspends until getMapAsync delivers the map, so nothing below runs before the map is
    // ready.
    activity.map = suspendCoroutine<GoogleMap> { mapView.getMapAsync(MapReadyResumer(it, 2)) }
    activity.map?.apply {
        // The hybrid type shows satellite imagery with road labels.
        mapType = GoogleMap.MAP_TYPE_HYBRID
        MapSetup.configureMap(activity, this, true)
        // The truck stop may still be null here and is passed on as is.
        TruckStopMarker.addTruckStopMarker(activity, this, activity.viewModel.truckStop)
        setOnMapClickListener(v(activity, 21))
    }
}
