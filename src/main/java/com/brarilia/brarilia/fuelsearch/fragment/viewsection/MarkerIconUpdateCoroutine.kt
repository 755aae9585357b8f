/*
 * Applies a loaded marker icon to both the stored marker options and the marker currently on the
 * map, making each visible.
 */
package com.brarilia.brarilia.fuelsearch.fragment.viewsection

import com.google.android.gms.maps.model.BitmapDescriptor
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.fuelsearch.model.MarkerModel

class MarkerIconUpdateCoroutine(
        private val model: MarkerModel,
        private val controller: MapSectionController,
        private val iconResult: Result<BitmapDescriptor?>
)  {

    fun execute() {
        // If the result is not a Success with a non-null icon, the cast throws before either is
        // changed and runCatching swallows it.
        runCatching {
            // update markers
            model.markerOptions.apply {
                icon((((iconResult) as Result.Success).data as BitmapDescriptor))
                visible(true)
            }

            controller.findMarkerFor(model)?.apply {
                setIcon(((iconResult) as Result.Success).data as BitmapDescriptor)
                setVisible(true)
            }
        }
    }

}
