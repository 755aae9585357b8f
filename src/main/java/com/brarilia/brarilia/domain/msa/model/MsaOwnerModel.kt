/*
 * Describes one owner record mapped by Gson through the SerializedName keys, while
 * isManagingPerson has no key and keeps its field name. Helpers derive display strings and flags
 * from nested objects. The update methods replace the name, phone and address objects wholesale
 * rather than editing them. Beneficial ownership is recorded only as percentageOwnership equal to
 * 25.
 */
package com.brarilia.brarilia.domain.msa.model

import com.google.gson.annotations.SerializedName

data class MsaOwnerModel(
    @SerializedName("email") var email: String? = null,
    @SerializedName("name") var name: Name? = null,
    @SerializedName("home_address") var homeAddress: AddressEntity? = AddressEntity(),
    @SerializedName("phone_number") var phoneNumber: PhoneNumber? = null,
    @SerializedName("identification_document") var identificationDocument: IdentificationDocument = IdentificationDocument(IdentificationNumber(null)),
    @SerializedName("percentage_ownership") var percentageOwnership: Int? = null,
    @SerializedName("date_of_birth") var dateOfBirth: String? = null,
    var isManagingPerson: Boolean = false
) {

    fun getFullName(): String? {
        return name?.getFullName()
    }

    fun getFullAddress(): String? {
        return homeAddress?.fullAddress
    }

    /**
     * True only for exactly 25, so 30 or 0 gives false. unSetAsBeneficialOwner stores 0, not null.
     */
    val isBeneficialOwner: Boolean get() {
        return percentageOwnership != null && percentageOwnership == 25
    }

    fun setAsManagingPerson() {
        isManagingPerson = true
    }

    fun setAsBeneficialOwner() {
        percentageOwnership = 25
    }

    fun unSetAsBeneficialOwner() {
        this.percentageOwnership = 0
    }

    var ssn: IdentificationNumber?
        get() {
            return identificationDocument.socialSecurityNumber
        }
        set(value) {
            identificationDocument.socialSecurityNumber = value
        }

    /**
     * Checks only that last4 is exactly four characters long. A null document number gives false.
     */
    val hasSsn4: Boolean
        get() = identificationDocument.socialSecurityNumber?.last4?.length == 4

    // Full SSN in formatted form (with dashes) is 11 characters
    val hasSsn9: Boolean
        get() = identificationDocument.socialSecurityNumber?.number?.length == 11

    private val hasUuid: Boolean
        get() = identificationDocument.socialSecurityNumber?.matchedSsnUuid?.isNotBlank() == true

    /**
     * True when no matched uuid is present and the number is not 11 characters long. For example,
     * nine digits without dashes still need validation.
     */
    val needSsnValidation: Boolean
        get() = !hasUuid && !hasSsn9

    fun updateAddress(addressLine1: String?, addressLine2: String?, city: String?, state: String?, postalCode: String?) {
        this.homeAddress = AddressEntity(
            addressLine1,
            addressLine2,
            postalCode,
            city,
            state
        )
    }

    fun updateInfo(firstName: String?, lastName: String?, phoneNumber: String?, email: String?) {
        this.name = Name(firstName, lastName)
        // The country code keeps its default of "1".
        this.phoneNumber = PhoneNumber(number = phoneNumber)
        this.email = email
    }
}
