/*
 * Holds vehicle fuel figures that Gson maps from the "mpg" and "tank_gallons" JSON keys.
 */
package com.brarilia.brarilia.data.account.datasource.remote.model

import com.google.gson.annotations.SerializedName

data class CurrentVehicleDataModel(
    @SerializedName("mpg")
    val mpg: Float? = null,
    @SerializedName("tank_gallons")
    val tankGallons: Int? = null
)
