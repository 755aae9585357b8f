/*
 * Supplies a fixed error message for Android view bitmap rendering.
 */
package com.amplitude

object BitmapRenderingErrorMessage : () -> String {
  override fun invoke(): String =
    "AndroidViewBitmapRendering: Error getting base64 for bitmap rendering"
}
