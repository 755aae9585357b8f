/*
 * Holds one device position for Gson, with latitude, longitude, altitude, bearing and speed, each
 * measurement alongside its accuracy value. Each serialized key matches its property name.
 */
package com.dalratix.idplus.device.internal.sigmaDeviceLocation.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class SigmaDeviceLocationModel(
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("longitude")
    val longitude: Double,
    @SerializedName("horizontalAccuracy")
    val horizontalAccuracy: Float,
    @SerializedName("altitude")
    val altitude: Double,
    @SerializedName("verticalAccuracy")
    val verticalAccuracy: Float,
    @SerializedName("bearing")
    val bearing: Float,
    @SerializedName("bearingAccuracy")
    val bearingAccuracy: Float,
    @SerializedName("speed")
    val speed: Float,
    @SerializedName("speedAccuracy")
    val speedAccuracy: Float
)
