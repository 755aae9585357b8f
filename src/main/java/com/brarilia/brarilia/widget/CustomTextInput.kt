/*
 * Text input layout that runs an optional callback each time it is asked to intercept a touch,
 * then lets the default interception decide.
 */
package com.brarilia.brarilia.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import com.google.android.material.textfield.TextInputLayout

class CustomTextInput(context: Context, attributeSet: AttributeSet) :
    TextInputLayout(context, attributeSet) {

    var onInterceptClickListener: (() -> Unit)? = null

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return try {
            onInterceptClickListener?.invoke()
            super.onInterceptTouchEvent(ev)
        } catch (exc: Exception) {
            onInterceptClickListener?.invoke()
            false
        }
    }
}
