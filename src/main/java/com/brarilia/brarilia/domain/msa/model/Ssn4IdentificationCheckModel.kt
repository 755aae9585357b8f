/*
 * Carries an owner's name, SSN last four digits, address and date of birth for an identification
 * check, with Gson keys for the address lines set to address_line_1 and address_line_2. The
 * secondary constructor builds it from an MsaOwnerModel.
 */
package com.brarilia.brarilia.domain.msa.model

import com.google.gson.annotations.SerializedName

data class Ssn4IdentificationCheckModel(
    val firstName: String?,
    val middleName: String? = null,
    val lastName: String?,
    val ssn: String?,
    @SerializedName("address_line_1")
    val addressLine1: String?,
    @SerializedName("address_line_2")
    val addressLine2: String? = null,
    val city: String?,
    val stateCode: String?,
    val zipcode: String?,
    val countryCode: String?,
    val dob: String?
) {

    /**
     * Any field is null when msaOwnerModel or the part it reads from is null; middleName is always
     * null, and ssn gets only the last4 value.
     */
    constructor(
        msaOwnerModel: MsaOwnerModel?
    ) : this(
        firstName = msaOwnerModel?.name?.givenName,
        middleName = null,
        lastName = msaOwnerModel?.name?.familyName,
        ssn = msaOwnerModel?.ssn?.last4,
        addressLine1 = msaOwnerModel?.homeAddress?.streetAddress,
        addressLine2 = msaOwnerModel?.homeAddress?.extendedAddress,
        city = msaOwnerModel?.homeAddress?.locality,
        stateCode = msaOwnerModel?.homeAddress?.region,
        zipcode = msaOwnerModel?.homeAddress?.postalCode,
        countryCode = msaOwnerModel?.homeAddress?.countryCodeAlpha3,
        dob = msaOwnerModel?.dateOfBirth
    )
}
