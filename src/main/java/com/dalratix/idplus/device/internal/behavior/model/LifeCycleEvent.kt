package com.dalratix.idplus.device.internal.behavior.model

data class LifeCycleEvent(val timestamp: Long, val type: LifeCycleType)

enum class LifeCycleType { INITIALIZED }
