package com.brarilia.brarilia.turnbyturnnavigation

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLngBounds
import com.brarilia.brarilia.extensions.widget.visible
import kotlinx.coroutines.delay

/**
 * Frames the entire route in view by fitting a [LatLngBounds] to the camera.
 *
 * The zoom is computed from the usable map area (screen size minus padding), clamped to 8..18
 * and then zoomed out by 1.5 levels. Follow mode is turned off and the recenter button shown.
 */
internal class FitCameraToBoundsLambda(
    private val activity: TurnByTurnNavigationActivity,
    private val padding: IntArray,
    private val boundsBuilder: LatLngBounds.Builder
) {
    suspend operator fun invoke() {
        // The padding array holds left, top, right and bottom in that order. Indices 0 and 2
        // shrink the width, and 1 and 3 shrink the height.
        delay(100)
        activity.googleMap?.setPadding(padding[0], padding[1], padding[2], padding[3])
        val bounds = boundsBuilder.build()
        val center = bounds.center

        val builder = CameraPosition.Builder().target(center)

        val metrics = activity.resources.displayMetrics
        val width = metrics.widthPixels
        val height = metrics.heightPixels
        val usableWidth = width - padding[0] - padding[2]
        val usableHeight = height - padding[1] - padding[3]

        val latEast = bounds.northeast.longitude
        val latWest = bounds.southwest.longitude
        // For a single point both spans are 0, so the divisions give infinity. The 8..18 clamp
        // turns that into 18, which yields a final zoom of 16.5.
        val lngDiff = latEast - latWest
        val latDiff = bounds.northeast.latitude - bounds.southwest.latitude

        // Calculate zoom needed to fit bounds in usable area
        // World is 360 degrees wide at zoom 0, 256px tiles:
        // z = log2( usableWidth * 360 / (256 * lngDiff) )
        // The latitude span is measured against 180 degrees the same way; the smaller zoom wins.
        val scaleX = 360.0 * usableWidth / (256.0 * lngDiff)

        // Zoom out 1.5 levels from the fitted zoom
        val targetZoom = (Math.log(scaleX) / Math.log(2.0))
            .coerceAtMost((Math.log(180.0 * usableHeight / (256.0 * latDiff)) / Math.log(2.0)))
            .toFloat()
            .coerceIn(8f, 18f) - 1.5f

        // Example: usableWidth 1000 and lngDiff 0.5 give 360*1000/128 = 2812.5, whose log2 is
        // about 11.46. The final zoom always falls in 6.5..16.5.
        val camPosition = builder.zoom(targetZoom)
            .bearing(activity.driverBearing)
            .tilt(0f)
            .build()

        activity.googleMap?.animateCamera(CameraUpdateFactory.newCameraPosition(camPosition), 1000, null)

        // With follow mode off, location updates keep moving the marker but leave this overview in
        // place.
        activity.followDriver = false
        activity.binding.btnRecenter.visible()
    }
}
