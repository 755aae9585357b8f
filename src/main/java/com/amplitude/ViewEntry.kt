/*
 * Pairs a view with an optional ViewNode as an EventCallback.
 */
package com.amplitude

import android.view.View

internal class ViewEntry(
    val view: View,
    val listener: ViewNode?,
) : EventCallback
