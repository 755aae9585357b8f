/*
 * Phone number whose country code defaults to "1" when the constructor omits it.
 */
package com.brarilia.brarilia.domain.msa.model

import com.google.gson.annotations.SerializedName

data class PhoneNumber(
    @SerializedName("country_code") var countryCode: String = "1",
    @SerializedName("number") var number: String?
)
