/*
 * Models a postal address that Gson maps from snake_case JSON keys and that Android can pass
 * between components as a Parcelable. fullAddress builds a display string, while writeToParcel and
 * CREATOR move the six fields in one fixed order.
 */
package com.brarilia.brarilia.domain.msa.model

import android.os.Parcel
import android.os.Parcelable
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
) : Parcelable {
    /**
     * Joins street, the optional extended line, locality, region and postal code, for example "1
     * Main St, Apt 2, Springfield, IL, 62701". When the extended line is null or blank it is left
     * out, giving "1 Main St, Springfield, IL, 62701". The country is never included.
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

    // CardEntity writes the address inline and reads it back through CREATOR, in this order.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(streetAddress)
        parcel.writeString(extendedAddress)
        parcel.writeString(postalCode)
        parcel.writeString(locality)
        parcel.writeString(region)
        parcel.writeString(countryCodeAlpha3)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AddressEntity> {
            // The reads must match writeToParcel's order. A null country falls back to "USA"
            // because that field cannot hold null.
            override fun createFromParcel(parcel: Parcel) = AddressEntity(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString() ?: "USA"
            )

            override fun newArray(size: Int): Array<AddressEntity?> = arrayOfNulls(size)
        }
    }
}
