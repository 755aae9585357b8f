/*
 * Adapts an Android Drawable to a Compose Painter: alpha, color filter and layout direction go
 * straight onto the drawable, and each draw resizes it to the draw area. While the painter is
 * remembered, a callback turns the drawable's invalidations into bumps of a state counter that
 * onDraw reads, and posts its scheduled frames to a main-looper Handler. Forgetting or abandoning
 * the painter undoes all of this.
 */
package com.google.accompanist.drawablepainter

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.LayoutDirection
import kotlin.Lazy
import kotlin.math.roundToInt
import kotlin.ranges.coerceIn

@Suppress("DEPRECATION")
class a(
    @JvmField val g: Drawable,
    // Variant tag; both variants behave the same
    @JvmField val f: Int
) : Painter(), RememberObserver {
    /**
     * Redraw counter: only the callback in j increments it, and onDraw reads it, so each increment
     * invalidates the draw.
     */
    @JvmField
    val h: MutableState<Int> = mutableStateOf(0)

    /**
     * Stays Size.Unspecified when the drawable reports a negative intrinsic width or height, as
     * drawables without a fixed size do.
     */
    @JvmField
    val i: MutableState<Size> = mutableStateOf(
        if (g.intrinsicWidth >= 0 && g.intrinsicHeight >= 0) {
            Size(g.intrinsicWidth.toFloat(), g.intrinsicHeight.toFloat())
        } else {
            Size.Unspecified
        }
    )

    init {
        // Start from the drawable's intrinsic bounds when it reports them
        if (g.intrinsicWidth >= 0 && g.intrinsicHeight >= 0) {
            g.setBounds(0, 0, g.intrinsicWidth, g.intrinsicHeight)
        }
    }

    override fun applyAlpha(alpha: Float): Boolean {
        // Maps Compose's 0..1 alpha onto 0..255, e.g. 0.5 gives 127.5, which rounds to 128;
        // returning true tells Painter the alpha is handled here.
        g.alpha = (alpha * 255).roundToInt().coerceIn(0, 255)
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        g.colorFilter = colorFilter?.asAndroidColorFilter()
        return true
    }

    override fun applyLayoutDirection(layoutDirection: LayoutDirection): Boolean =
        g.setLayoutDirection(
            when (layoutDirection) {
                LayoutDirection.Ltr -> android.util.LayoutDirection.LTR
                LayoutDirection.Rtl -> android.util.LayoutDirection.RTL
            }
        )

    override val intrinsicSize: Size
        get() = i.value

    override fun DrawScope.onDraw() {
        drawIntoCanvas { canvas ->
            // 'Use' state values so we'll invalidate when they change
            h.value

            val width = size.width.roundToInt()
            val height = size.height.roundToInt()
            // Bounds follow the rounded draw size on every frame, e.g. 100.4 by 50.6 becomes 100
            // by 51.
            g.setBounds(0, 0, width, height)

            // The finally keeps save and restore paired even if the drawable's draw throws.
            try {
                canvas.save()
                g.draw(canvas.nativeCanvas)
            } finally {
                canvas.restore()
            }
        }
    }

    override fun onRemembered() {
        // The callback is attached before the drawable is made visible and started, so the
        // animation's first invalidations and frame posts already reach it.
        g.callback = j.value
        g.setVisible(true, true)
        (g as? Animatable)?.start()
    }

    override fun onForgotten() = onAbandoned()

    override fun onAbandoned() {
        (g as? Animatable)?.stop()
        g.setVisible(false, false)
        g.callback = null
    }

    /**
     * Held in a field because a Drawable keeps its callback only through a weak reference; the
     * lazy value builds one callback that every later remember reuses.
     */
    @JvmField
    val j: Lazy<Drawable.Callback> = lazy {
        object : Drawable.Callback {
            override fun invalidateDrawable(d: Drawable) {
                h.value++
            }
            private val handler = Handler(Looper.getMainLooper())

            /**
             * Posts the task on the main thread at the given uptime; unscheduleDrawable removes
             * it again.
             */
            override fun scheduleDrawable(d: Drawable, what: Runnable, time: Long) {
                handler.postAtTime(what, time)
            }
            override fun unscheduleDrawable(d: Drawable, what: Runnable) {
                handler.removeCallbacks(what)
            }
        }
    }
}
