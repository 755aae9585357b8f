/*
 * Given and family name, which getFullName joins with a space, printing a null part as "null".
 */
package com.brarilia.brarilia.domain.msa.model

import com.google.gson.annotations.SerializedName

data class Name(
    @SerializedName("given_name") var givenName: String?,
    @SerializedName("family_name") var familyName: String?
) {
    fun getFullName(): String {
        return "${this.givenName} ${this.familyName}"
    }
}
