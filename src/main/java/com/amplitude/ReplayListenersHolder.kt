/*
 * Groups the draw, layout and touch listeners with the window they belong to as one holder whose
 * fields cannot be reassigned.
 */
package com.amplitude

import android.view.Window
import com.amplitude.android.sessionreplay.DrawListener

class ReplayListenersHolder(
    val drawListener: DrawListener,
    val layoutListener: androidx.compose.ui.platform.j,
    val touchListener: TouchEventInterceptor,
    val window: Window
)
