/*
 * An edit text that catches the Back key before the input method sees it, runs the listener set
 * through setOnKeyboardBackPressedListener, and reports the key as handled.
 */
package com.brarilia.brarilia.widget.textinput

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import com.google.android.material.textfield.TextInputEditText

class CustomTextInputEditText : TextInputEditText {
  private var onKeyboardBackPressedListener: (() -> Unit)? = null

  constructor(context: Context) : super(context)
  constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)
  constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int)
      : super(context, attributeSet, defStyleAttr)

  fun setOnKeyboardBackPressedListener(onKeyboardBackPressedListener: () -> Unit) {
    this.onKeyboardBackPressedListener = onKeyboardBackPressedListener
  }

  override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
    // Back always yields true, even when no listener is set, so the key never reaches super; every
    // other key code goes to the default handling.
    return when (keyCode) {
      KeyEvent.KEYCODE_BACK -> this.onKeyboardBackPressedListener?.invoke()
          .let { return@let true }
      else -> super.onKeyPreIme(keyCode, event)
    }
  }
}
