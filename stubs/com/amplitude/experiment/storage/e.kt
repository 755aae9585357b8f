// Stand-in for the R8 name `com.amplitude.experiment.storage.e` (the Amplitude SDK is not on the
// class path; R8 merged app helpers here): the base class that the app's dashboard states extend,
// and the helpers the app calls through it: x = dp to whole pixels, m = a map point as the app's
// PointEntity; J(swipeWeb, context, progress, lifecycle, reload) = the web screens' page set-up (the
// page client that ends the loading state, pull to refresh reloading the page).
package com.amplitude.experiment.storage

import android.content.Context
import android.util.DisplayMetrics
import android.util.TypedValue
import androidx.lifecycle.Lifecycle
import com.brarilia.brarilia.databinding.GuidelineProgressBinding
import com.brarilia.brarilia.databinding.WebViewBinding
import com.brarilia.brarilia.domain.geoservices.entity.PointEntity
import com.brarilia.brarilia.maps.mapper.LatLngToPointEntity
import com.brarilia.brarilia.web.extension.CustomWebViewClient
import com.brarilia.brarilia.web.extension.WebRefreshSupplier
import com.google.android.gms.maps.model.LatLng

abstract class e {
    companion object {
        @JvmStatic
        fun J(
            swipeWeb: WebViewBinding,
            context: Context,
            progressIndicator: GuidelineProgressBinding,
            lifecycle: Lifecycle,
            reload: () -> Unit
        ) {
            swipeWeb.webView.settings.javaScriptEnabled = true
            swipeWeb.webView.webViewClient = CustomWebViewClient(lifecycle, progressIndicator, swipeWeb, context)
            swipeWeb.root.setOnRefreshListener(WebRefreshSupplier(0, reload))
        }

        @JvmStatic
        fun x(dp: Int, metrics: DisplayMetrics): Int =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), metrics).toInt()

        @JvmStatic
        fun m(latLng: LatLng): PointEntity = LatLngToPointEntity.mapFrom(latLng)
    }
}
