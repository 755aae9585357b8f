// R8 name: a class of the Facebook SDK's appevents package into which R8 merged app code: the base
// of the dashboard banner states, and the turn-by-turn hand-off to Google Maps.
package com.facebook.appevents

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.brarilia.brarilia.domain.geoservices.entity.PointEntity

abstract class j {
    companion object {
        private fun navigation(point: PointEntity) =
            Intent(Intent.ACTION_VIEW, Uri.parse("google.navigation:q=${point.latitude},${point.longitude}"))
                .setPackage("com.google.android.apps.maps")

        /** Whether Google Maps can take a navigation to the point. */
        @JvmStatic
        fun o(context: Context, point: PointEntity): Boolean =
            navigation(point).resolveActivity(context.packageManager) != null

        /** Starts Google Maps' navigation to the point. */
        @JvmStatic
        fun R(context: Context, point: PointEntity) = context.startActivity(navigation(point))
    }
}
