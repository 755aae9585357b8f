/*
 * Holds a device id and session token read or written by Gson.
 */
package com.dalratix.idplus.device.internal.sigmaDeviceSession.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class SigmaDeviceSessionModel(
    @SerializedName("deviceId")
    val deviceId: String,
    @SerializedName("sessionToken")
    val sessionToken: String
) {
    /**
     * True only when both strings are non-empty, so one empty value fails the whole session.
     */
    fun validateData(): Boolean {
        return deviceId.isNotEmpty() && sessionToken.isNotEmpty()
    }
}
