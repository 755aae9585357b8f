/*
 * Builds log text about a view. Kind 0 gives an attach line with the view's visibility and needs a
 * non-null view, or it throws. Any other kind gives a detach line.
 */
package com.amplitude

import android.view.View

class ViewLogMessage(val kind: Int, val view: View?) : () -> Any? {
  override fun invoke(): Any {
    return when (kind) {
      0 -> {
        val builder = StringBuilder()
        builder.append("[attachToView] view=")
        builder.append(view)
        builder.append(". Visible: ")
        builder.append(view!!.visibility == View.VISIBLE)
        builder.toString()
      }
      else -> "[detachFromView] view=$view"
    }
  }
}
