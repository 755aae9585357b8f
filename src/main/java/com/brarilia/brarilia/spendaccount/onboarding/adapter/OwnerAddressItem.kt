/*
 * Address entry for an owner; its title and address set equality, hashing and text form.
 */
package com.brarilia.brarilia.spendaccount.onboarding.adapter

/**
 * Unlike BusinessAddressItem, it passes true as the third constructor argument.
 */
class OwnerAddressItem(title : String, val address : String?) : AddressEntry(title, address, true) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Needs the same class, so a BusinessAddressItem with the same title and address is not
        // equal.
        if (other !is OwnerAddressItem) return false
        if (title != other.title) return false
        if (address != other.address) return false
        return true
    }
    override fun hashCode(): Int {
        var result = title.hashCode()
        // A null address adds 0 here, because Kotlin's hashCode on null is 0.
        result = 31 * result + (address.hashCode())
        return result
    }

    override fun toString(): String {
        return "Owner(title=$title, address=$address)"
    }
}
