/*
 * A constraint layout that, while disableTouchEvents is true, intercepts every touch so its
 * children stop receiving them.
 */
package com.brarilia.brarilia.widget.viewgroup

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout

class DisableableConstraintLayout(context: Context, attributeSet: AttributeSet) : ConstraintLayout(context, attributeSet) {

    var disableTouchEvents = false

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean =
        try {
            // super runs first so its own interception handling still sees each event; an
            // exception from it means no interception.
            super.onInterceptTouchEvent(event) || disableTouchEvents
        } catch (exception: Exception) {
            false
        }
}
