/*
 * Supplies the Compose Canvas class object each time it is invoked as a function.
 */
package com.amplitude

import androidx.compose.ui.graphics.Canvas

object CanvasClassProvider : () -> Class<*> {
    override fun invoke(): Class<*> = Canvas::class.java
}
