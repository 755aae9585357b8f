/*
 * Turns on strikethrough by OR-ing the paint flag, so existing paint flags are kept.
 */
package com.brarilia.brarilia.extensions.widget

import android.graphics.Paint
import androidx.appcompat.widget.AppCompatTextView

fun AppCompatTextView.strikeThrough() {
    this.paintFlags = this.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
}
