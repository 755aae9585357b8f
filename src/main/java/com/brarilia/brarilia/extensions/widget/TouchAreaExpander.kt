/*
 * When run, widens the target's hit rectangle by the slop values on each side and installs it as
 * the parent's TouchDelegate.
 */
package com.brarilia.brarilia.extensions.widget

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup

class TouchAreaExpander(
    private val target: View,
    private val horizontalSlop: Int,
    private val verticalSlop: Int,
    private val parent: ViewGroup
) : Runnable {


    override fun run() {
        val bounds = Rect()

        target.getHitRect(bounds)

        // An all-zero hit rect means the target has no bounds yet, so nothing is installed.
        if (bounds.left == 0 && bounds.top == 0 && bounds.right == 0 && bounds.bottom == 0) return

        //Expand offsets based on the slop values passed through for each axis
        bounds.left -= horizontalSlop
        bounds.top -= verticalSlop
        bounds.right += horizontalSlop
        bounds.bottom += verticalSlop

        val touchDelegate = TouchDelegate(bounds, target)

        // This replaces any delegate the parent already had.
        parent.touchDelegate = touchDelegate
    }
}
