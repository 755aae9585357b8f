/*
 * Models a named stop at a latitude and longitude, Parcelable for Android and serializable with
 * kotlinx.serialization.
 */
package com.brarilia.brarilia.domain.applinks

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class AppLinkRouteStop(
    val id: String,
    val name: String,
    val latitude: Double,
    val longitude: Double,
    val category: Category?
) : Parcelable {
    enum class Category {
        /**
         * Serialized category values use these names, not the enum constant names.
         */
        @SerialName("truckStop")
        TRUCK_STOP,

        @SerialName("city")
        CITY,
    }
}
