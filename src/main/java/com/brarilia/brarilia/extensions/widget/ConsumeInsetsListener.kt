package com.brarilia.brarilia.extensions.widget

import android.view.View
import android.view.WindowInsets
import androidx.core.view.WindowInsetsCompat

/** Consumes the window insets at this view, so that its children don't apply them again. */
class ConsumeInsetsListener : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets =
        WindowInsetsCompat.CONSUMED.toWindowInsets()!!
}
