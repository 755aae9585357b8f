package com.dalratix.idplus.device.internal.behavior.model

/** A text field's content changed; only the time and the new length are kept, never the text. */
data class InputChangeEvent(val timestamp: Long, val length: Int)
