package com.dalratix.idplus.device.internal.behavior.model

data class PointerEvent(val timestamp: Long, val type: PointerType, val pressure: Float, val offset: Offset)

enum class PointerType { UNKNOWN, TOUCH, MOUSE, STYLUS, INVERTED_STYLUS }

data class Offset(val x: Float, val y: Float)
