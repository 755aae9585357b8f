/*
 * Wraps RecyclerView touch handling so a flag can block touches, and turns any exception thrown
 * while handling a touch into a false result.
 */
package com.brarilia.brarilia.widget.recyclerview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * [RecyclerView] whose touch handling can be switched off through [touchEnabled].
 * While disabled, touch events are consumed without being handled.
 */
class CustomRecyclerView(
    context: Context,
    attributeSet: AttributeSet
) : RecyclerView(context, attributeSet) {

    var touchEnabled: Boolean = true

    /**
     * When touch is disabled, super is never called, so neither the list nor its child views see
     * the event.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return try {
            if (touchEnabled) {
                super.dispatchTouchEvent(ev)
            } else {
                true
            }
        } catch (e: Exception) {
            false
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return try {
            // Super runs before the flag is checked, so RecyclerView still processes the event;
            // only the returned result is masked when touch is off.
            super.onInterceptTouchEvent(ev) && touchEnabled
        } catch (e: Exception) {
            false
        }
    }

    override fun onTouchEvent(e: MotionEvent?): Boolean {
        return try {
            super.onTouchEvent(e) && touchEnabled
        } catch (e: Exception) {
            false
        }
    }
}
