/*
 * A scroll view whose touch handling is switched off by setting canScroll to false; any exception
 * from the framework's touch code is caught and reported as unhandled.
 */
package com.brarilia.brarilia.widget.viewgroup

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

class CustomScrollView(context: Context, attributeSet: AttributeSet) : ScrollView(context, attributeSet) {

    var canScroll = true

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean =
        try {
            // While off, returning true without calling super claims each touch but delivers it
            // nowhere, so neither scrolling nor the children react.
            if (canScroll) {
                super.dispatchTouchEvent(event)
            } else true
        } catch (exception: Exception) {
            false
        }

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean =
        try {
            // super still runs, but its answer is vetoed while canScroll is false.
            super.onInterceptTouchEvent(event) && canScroll
        } catch (exception: Exception) {
            false
        }

    override fun onTouchEvent(event: MotionEvent?): Boolean =
        try {
            super.onTouchEvent(event) && canScroll
        } catch (exception: Exception) {
            false
        }
}
