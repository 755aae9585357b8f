package com.dalratix.idplus.device.callback

import com.dalratix.idplus.device.error.SigmaDeviceError

/** Gets the session token once the device has been processed, or the error. */
interface SessionTokenCallback {
    fun onComplete(sessionToken: String)
    fun onError(errorType: SigmaDeviceError, message: String?)
}
