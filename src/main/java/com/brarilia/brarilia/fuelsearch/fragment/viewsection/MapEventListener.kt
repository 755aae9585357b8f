/*
 * Routes Google Map events to the MapSectionController. A user drag or a tap on empty map clears
 * the selected marker and closes the truck stop and weigh station sheets. A marker tap hands the
 * marker to the controller in a coroutine. shouldRefresh is set to true on map taps and to false
 * on marker taps.
 */
package com.brarilia.brarilia.fuelsearch.fragment.viewsection

import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import kotlinx.coroutines.launch

class MapEventListener(
    private val controller: MapSectionController
) : GoogleMap.OnMarkerClickListener,
    GoogleMap.OnMapClickListener,
    GoogleMap.OnCameraMoveStartedListener {

    override fun onCameraMoveStarted(gesture: Int) {
        // Only user gestures count, so camera moves started by animations or API calls keep the
        // selection and sheets open.
        if (gesture == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
            controller.clearSelectedMarker()
            controller.fragment.mapControlsSection?.dismissWeighStationSheet()
            controller.dismissTruckStopSheet()
        }
    }

    override fun onMapClick(latLng: LatLng) {
        controller.dismissTruckStopSheet()
        controller.clearSelectedMarker()
        controller.fragment.mapControlsSection?.dismissWeighStationSheet()
        controller.shouldRefresh = true
    }

    override fun onMarkerClick(marker: Marker): Boolean {
        controller.fragment.lifecycleScope.launch {
            controller.onMapMarkerClick(marker)
        }
        controller.shouldRefresh = false
        // Returning false leaves the map's default marker handling in place as well.
        return false
    }
}
