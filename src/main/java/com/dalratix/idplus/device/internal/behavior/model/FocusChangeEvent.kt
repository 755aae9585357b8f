package com.dalratix.idplus.device.internal.behavior.model

data class FocusChangeEvent(val timestamp: Long, val type: FocusType)

enum class FocusType { FOCUS, BLUR }
