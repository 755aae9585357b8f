// R8 name: a class of the Facebook SDK's appevents package into which R8 merged app code: the base
// of the payment screen's items and events, and dimension helpers.
package com.facebook.appevents

import android.content.Context
import android.util.DisplayMetrics
import android.util.TypedValue

abstract class o {
    companion object {
        /** [dp] density-independent pixels in pixels. */
        @JvmStatic
        fun p(dp: Int, metrics: DisplayMetrics): Float =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), metrics)

        /** The map without its entries whose value is null. */
        @JvmStatic
        fun <K, V : Any> J(map: Map<K, V?>): Map<K, V> =
            map.entries.mapNotNull { (key, value) -> value?.let { key to it } }.toMap()

        /** The dimension resource in density-independent pixels (what chart text sizes take). */
        @JvmStatic
        fun q(context: Context, resId: Int): Float =
            context.resources.getDimension(resId) / context.resources.displayMetrics.density
    }
}
