// Stand-in for the R8 name `com.amplitude.android.internal.webview.a` (the Amplitude SDK is not on the
// class path; R8 merged app helpers here): the base class that the app's screen states extend, and
// the helpers the app calls through it: Z = a fragment property cleared when the fragment is
// destroyed, i = the status bar colour (with dark icons), R = whether to explain the location
// permission, x = a drawable drawn into a bitmap, m = a network error that names its URL, and a = the
// Experiment SDK's logger.
package com.amplitude.android.internal.webview

import android.Manifest
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.io.IOException
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

abstract class a {

    /** Holds a value for a fragment until the fragment is destroyed. */
    private class ClearedOnDestroy<T : Any>(fragment: Fragment) : ReadWriteProperty<Fragment, T>, DefaultLifecycleObserver {
        private var value: T? = null

        init {
            fragment.lifecycle.addObserver(this)
        }

        override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
            value ?: throw IllegalStateException("Called before onCreateView or after onDestroyView.")

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
            this.value = value
        }

        override fun onDestroy(owner: LifecycleOwner) {
            value = null
        }
    }

    companion object {
        @JvmField
        var a: Any? = null

        @JvmStatic
        fun <T : Any> Z(fragment: Fragment): ReadWriteProperty<Fragment, T> = ClearedOnDestroy(fragment)

        @JvmStatic
        fun i(fragment: Fragment, color: Int) {
            val window = fragment.activity?.window ?: return
            window.statusBarColor = color
            WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = true
        }

        /** True while the system would still show its own explanation for the location permission. */
        @JvmStatic
        fun R(fragment: Fragment): Boolean =
            fragment.shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)

        /** Null for a drawable with no size to draw at. */
        @JvmStatic
        fun x(drawable: Drawable): Bitmap? {
            val width = drawable.intrinsicWidth.takeIf { it > 0 } ?: drawable.bounds.width()
            val height = drawable.intrinsicHeight.takeIf { it > 0 } ?: drawable.bounds.height()
            if (width <= 0 || height <= 0) return null
            return drawable.toBitmap(width, height)
        }

        @JvmStatic
        fun m(url: String?, cause: IOException): IOException =
            IOException("IOException during API request to $url: ${cause.message}", cause)
    }
}
