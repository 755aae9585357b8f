/*
 * Holds a nullable legal business name, which Gson maps as legal_business_name.
 */
package com.brarilia.brarilia.domain.msa.model

import com.google.gson.annotations.SerializedName

data class BusinessName(
    @SerializedName("legal_business_name")
    var legalBusinessName: String?,
)
