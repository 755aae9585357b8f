/*
 * Puts one marker for a truck stop on a map and centres the camera on it at zoom 15. The marker
 * icon is made by drawing the ic_marker_big drawable into a bitmap of the drawable's own size.
 * Nothing happens when the map or the stop is null.
 */
package com.brarilia.brarilia.truckstop.extensions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.MarkerOptions
import com.brarilia.brarilia.R
import com.brarilia.brarilia.truckstop.model.TruckStopMinimalUiModel

fun addTruckStopMarker(context: Context, map: GoogleMap?, location: TruckStopMinimalUiModel?) {
    if (map == null) return
    location?.apply {
        val position = toLatLng()
        val marker = MarkerOptions().position(position).title(this.entity.name)
        val icon = ContextCompat.getDrawable(context, R.drawable.ic_marker_big)
        // The drawable's size is used only when it exists and both dimensions are positive.
        val bitmap = if (icon?.intrinsicWidth != null && icon.intrinsicWidth > 0 && icon.intrinsicHeight > 0) {
            Bitmap.createBitmap(icon.intrinsicWidth, icon.intrinsicHeight, Bitmap.Config.ARGB_8888)
        } else {
            Bitmap.createBitmap(0, 0, Bitmap.Config.ARGB_8888)
        }
        icon?.let {
            val canvas = Canvas(bitmap)
            // The bounds fill the whole canvas, so the drawable is drawn at the bitmap's full
            // size.
            it.setBounds(0, 0, canvas.width, canvas.height)
            it.draw(canvas)
        }
        // A zIndex of 1 draws this marker above markers left at the default of 0.
        map.addMarker(marker.icon(BitmapDescriptorFactory.fromBitmap(bitmap)))?.apply {
            zIndex = 1f
        }
        // A failed camera move is only printed, so the marker added above stays on the map.
        try {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 15f))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
