/*
 * Holds an identification number for Gson and picks the value to display.
 */
package com.brarilia.brarilia.domain.msa.model

import com.google.gson.annotations.SerializedName

data class IdentificationNumber(
  @SerializedName(value = "number")
  var number: String?,
  @SerializedName(value = "matched_ssn_uuid")
  var matchedSsnUuid: String? = null,
  @SerializedName(value = "last_4")
  var last4: String? = null,
  @SerializedName(value = "country_code_alpha3")
  var countryCodeAlpha3: String = "USA"
) {
  fun getUiFormat(): String? {
    // An empty number falls back to last4 as a null one does, so number "" with last4 "1234" gives
    // "1234".
    number?.let { if (it.isNotEmpty()) return number }
    return last4
  }
}
