/*
 * Serialized under the "api_version" JSON key, with a default value.
 */
package com.brarilia.brarilia.data.truckstops.datasource.remote

import com.google.gson.annotations.SerializedName

data class StripeMetadata(
    @SerializedName("api_version")
    val apiVersion: String = "2019-10-08"
)
