/*
 * Reacts to layout changes in one of two modes, fixed by which constructor ran. Mode 0 stays
 * registered and passes the watched view to the stored target. Mode 1 sets the watched view's top
 * margin once and stops listening.
 */
package com.google.android.material.tabs

import android.os.Build
import android.view.View
import android.view.ViewGroup
import com.facebook.appevents.o
import com.brarilia.brarilia.fuelsearch.fragment.FindFuelFragment

class i : View.OnLayoutChangeListener {
    /** 0 forwards visibility of [b] to [j]; otherwise offsets [b] below the laid-out view once. */
    @JvmField val a: Int
    @JvmField val b: View
    @JvmField val c: Any

    constructor(target: j, view: View) {
        a = 0
        this.c = target
        this.b = view
    }

    constructor(view: View, fragment: FindFuelFragment) {
        a = 1
        this.b = view
        this.c = fragment
    }

    override fun onLayoutChange(
        view: View?,
        left: Int, top: Int,
        right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int,
        oldRight: Int, oldBottom: Int,
    ) {
        when (a) {
            0 -> {
                val child: View = b
                // Invisible or gone views are skipped, and this check repeats on every layout
                // because mode 0 never unregisters.
                if (child.visibility == View.VISIBLE) {
                    (c as j).c(child)
                }
            }

            else -> {
                val fragment = c as FindFuelFragment
                // Unregistering first means the margin change below, which triggers another
                // layout, does not run this again.
                view!!.removeOnLayoutChangeListener(this)
                val target: View = b
                val layoutParams: ViewGroup.LayoutParams = target.layoutParams
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    val topMargin: Int
                    // On API 35 and later the margin is the offset plus the height, so an offset
                    // of 100 and a height of 56 give 156.
                    if (Build.VERSION.SDK_INT >= 35) {
                        topMargin = fragment.topOffset + view.height
                    } else {
                        topMargin = fragment.topOffset +
                            view.height +
                            o.p(12, fragment.resources.displayMetrics)
                    }

                    layoutParams.topMargin = topMargin
                }

                // This is reassigned even when the params are not margin params.
                target.layoutParams = layoutParams
            }
        }
    }
}
