package com.dalratix.idplus.device.internal.behavior.model

data class KeyPressEvent(val timestamp: Long, val type: KeyPressType)

enum class KeyPressType { KEY_DOWN, KEY_UP, UNKNOWN }
