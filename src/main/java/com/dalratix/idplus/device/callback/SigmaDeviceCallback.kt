package com.dalratix.idplus.device.callback

import com.dalratix.idplus.device.error.SigmaDeviceError

/** Told when a device session starts, or why it could not. */
interface SigmaDeviceCallback {
    fun onSessionCreated(sessionToken: String)
    fun onError(errorType: SigmaDeviceError, message: String?)
}
