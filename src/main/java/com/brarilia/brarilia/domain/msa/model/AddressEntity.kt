package com.brarilia.brarilia.domain.msa.model

import com.google.gson.annotations.SerializedName

data class AddressEntity(

    @SerializedName("street_address")
    var streetAddress: String? = null,

    @SerializedName("extended_address")
    var extendedAddress: String? = null,

    @SerializedName("postal_code")
    var postalCode: String? = null,

    /**
     * The city or town.
     */
    @SerializedName("locality")
    var locality: String? = null,

    /**
     * The state, province, or jurisdiction.
     */
    @SerializedName("region")
    var region: String? = null,

    /**
     * Country in 3-letter ISO format. Defaults to "USA".
     */
    @SerializedName("country_code_alpha3")
    var countryCodeAlpha3: String = "USA"
) {
    /**
     * For example, "1 Main St", null, "Austin", "TX", "78701" gives "1 Main St, Austin, TX,
     * 78701". A blank extendedAddress is dropped, other null fields print "null", and the country
     * is left out.
     */
    val fullAddress: String
        get() = "$streetAddress," +
            "${
                if (extendedAddress.isNullOrBlank().not()) {
                    " $extendedAddress,"
                } else {
                    ""
                }
            } $locality, $region, $postalCode"
}
