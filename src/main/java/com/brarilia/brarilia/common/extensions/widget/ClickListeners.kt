package com.brarilia.brarilia.common.extensions.widget

import android.view.View
import com.brarilia.brarilia.extensions.vibrate
import com.brarilia.brarilia.extensions.widget.setDebouncedClick
import com.brarilia.brarilia.extensions.widget.setOnClick

/** A debounced click that also gives a short vibration before the action runs. */
fun View.setDebouncedVibratedClickListener(action: () -> Unit) = setDebouncedClick { context.vibrate(); action() }

fun View.setVibratedClickListener(action: () -> Unit) = setOnClick { context.vibrate(); action() }

fun View.setDebouncedClickListener(action: () -> Unit) = setDebouncedClick(action)
