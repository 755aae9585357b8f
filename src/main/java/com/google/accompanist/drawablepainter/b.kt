/*
 * Hands out a new Handler bound to the main looper on every invocation.
 */
package com.google.accompanist.drawablepainter

import android.os.Handler
import android.os.Looper

object b : () -> Handler {
    override fun invoke() = Handler(Looper.getMainLooper())
}
