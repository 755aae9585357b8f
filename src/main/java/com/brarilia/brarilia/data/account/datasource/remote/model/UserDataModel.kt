/*
 * Describes a user or driver account in the form Gson exchanges with the remote API, with
 * CurrentVehicleDataModel nested under "current_vehicle". Annotated fields map snake_case JSON
 * keys, while unannotated ones such as email, password, phone and credits use their property
 * names.
 */
package com.brarilia.brarilia.data.account.datasource.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor. Keys missing from the
 * JSON then stay null, or false for elegibleForPromotion. referralCode reads "invite_code".
 */
data class UserDataModel(
    val email: String? = null,
    val password: String? = null,
    @SerializedName("first_name")
    val firstName: String? = null,
    @SerializedName("last_name")
    val lastName: String? = null,
    @SerializedName("driver_type")
    val driverType: String? = null,
    val phone: String? = null,
    val credits: Double? = null,
    @SerializedName("invite_code")
    val referralCode: String? = null,
    @SerializedName("elegible_for_promotion")
    val elegibleForPromotion: Boolean = false,
    @SerializedName("birth_date")
    val dateOfBirth: String? = null,
    @SerializedName("usdot_number")
    val usDotNumber: String? = null,
    @SerializedName("mc_number")
    val mcNumber: String? = null,
    @SerializedName("truck_number")
    val truckNumber : String? = null,
    @SerializedName("driver_range")
    val driverRange : String? = null,
    @SerializedName("current_vehicle")
    val currentVehicle: CurrentVehicleDataModel? = null,
    @SerializedName("default_client_tab")
    val defaultClientTab : String? = null
)
