package com.dalratix.idplus.device.internal.logger

import android.util.Log

internal object Logger {
    fun log(tag: String, message: String) {
        Log.d(tag, message)
    }
}
