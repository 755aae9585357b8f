/*
 * Gson-mapped pair of optional identification numbers; BusinessProfile's ein setter builds one
 * holding only the employer number.
 */
package com.brarilia.brarilia.domain.msa.model

import com.google.gson.annotations.SerializedName

data class IdentificationDocument(
    @SerializedName("social_security_number") var socialSecurityNumber: IdentificationNumber? = null,
    @SerializedName("employer_identification_number") var employerIdentificationNumber: IdentificationNumber? = null
)
