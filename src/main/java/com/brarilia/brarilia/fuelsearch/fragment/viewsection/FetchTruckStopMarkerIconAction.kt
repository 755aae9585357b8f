/*
 * After a fixed 500 ms delay, asks the section's truckStopMarkerManager for an icon matching the
 * truck stop and state, then sets it on an existing marker from a coroutine launched on the main
 * dispatcher of the given scope.
 */
package com.brarilia.brarilia.fuelsearch.fragment.viewsection

import com.google.android.gms.maps.model.Marker
import com.brarilia.brarilia.fuelsearch.model.TruckStopMarkerExtras
import com.brarilia.brarilia.truckstop.model.TruckStopUIModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class FetchTruckStopMarkerIconAction constructor(
    private val section: MapViewSection,
    private val truckStop: TruckStopUIModel,
    private val state: TruckStopMarkerExtras.State,
    private val marker: Marker,
) {
  suspend fun perform(scope: CoroutineScope) {
    delay(500)
    val descriptor = section.truckStopMarkerManager.fetchMarkerIcon(
        truckStop, state)
    if (descriptor != null) {
      // marker icons may only be changed on the main thread
      scope.launch(Dispatchers.Main) {
        // Any exception from setIcon is caught and dropped inside the launched coroutine.
        runCatching {
          marker.setIcon(descriptor)
        }
      }
    }
  }
}
