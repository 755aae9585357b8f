/*
 * Holds a business's name, phone, billing address, identification numbers, type, revenue, email
 * and beneficial owners under Gson JSON field names. Derived properties read nested values with
 * empty or null fallbacks. Every setter and update method replaces a nested object whole rather
 * than editing it in place.
 */
package com.brarilia.brarilia.domain.msa.model

import com.google.gson.annotations.SerializedName

data class BusinessProfile(
    @SerializedName("name") var name: BusinessName? = null,
    @SerializedName("phone_number") var phoneNumber: PhoneNumber? = null,
    @SerializedName("billing_address") var billingAddress: AddressEntity? = null,
    @SerializedName("identification_document") var identificationDocument: IdentificationDocument? = null,
    @SerializedName("business_type") var businessType: String? = null,
    @SerializedName("gross_annual_revenue") var grossAnnualRevenue: Int? = null,
    @SerializedName("email") var email: String? = null,
    @SerializedName("ultimate_beneficial_owners") var ultimateBeneficialOwners: MutableList<MsaOwnerModel> = mutableListOf(),
) {
    val fullAddress
        get() = billingAddress?.fullAddress.orEmpty()

    /**
     * Reads as null when any link in the chain is missing. Setting it replaces the whole
     * identification document, so a stored social security number is lost.
     */
    var ein
        get()= identificationDocument?.employerIdentificationNumber?.number
        set(value) {
            identificationDocument = IdentificationDocument(
                employerIdentificationNumber = IdentificationNumber(value),
            )
        }
    /**
     * Reads as an empty string when no legal name is set.
     */
    var entityName
        get() = name?.legalBusinessName.orEmpty()
        set(value) {
            name = BusinessName(value)
        }

    fun isSoleProprietorship() = businessType == SOLE_PROPRIETORSHIP

    fun updateAddress(
        addressLine1: String?,
        addressLine2: String?,
        city: String?,
        state: String?,
        postalCode: String?,
    ) {
         // Maps city to locality and state to region; omitted values stay null.
         billingAddress = AddressEntity(
             streetAddress = addressLine1,
             extendedAddress = addressLine2,
             postalCode = postalCode,
             locality = city,
             region = state,

         )
    }

    fun updateInfo(companyType: String?, email: String?, legalName: String?, phoneNumber: String?, ein: String?, annualRevenue: Int?) {
        businessType = companyType
        this.email = email
        // Wraps even a null number, so phoneNumber is never null after this call.
        this.phoneNumber = PhoneNumber(number = phoneNumber)
        this.name = BusinessName(
            legalBusinessName = legalName,
        )
        // Goes through the ein setter, which replaces identificationDocument.
        this.ein = ein
        grossAnnualRevenue = annualRevenue
    }

    companion object {
        const val SOLE_PROPRIETORSHIP = "SOLE_PROPRIETORSHIP"
        const val LLC = "LLC"
        const val CORPORATION = "CORPORATION"
    }
}
