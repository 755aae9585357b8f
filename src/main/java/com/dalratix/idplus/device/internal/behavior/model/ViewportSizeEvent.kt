package com.dalratix.idplus.device.internal.behavior.model

data class ViewportSizeEvent(val timestamp: Long, val width: Int, val height: Int)
