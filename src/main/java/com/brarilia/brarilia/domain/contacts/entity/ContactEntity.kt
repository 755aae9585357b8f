/*
 * Holds one contact with an optional phone, raw phone and email, plus a mutable invited flag.
 * Equality and hashing are written by hand and each compares only some of the fields.
 */
package com.brarilia.brarilia.domain.contacts.entity

data class ContactEntity(
    val id: String,
    val name: String,
    val phoneNumber: String? = null,
    val rawPhoneNumber: String? = null,
    val email: String? = null,
    var invited: Boolean = false,
) {
    // Equality ignores name and rawPhoneNumber.
    override fun equals(other: Any?): Boolean {
        return if (other is ContactEntity) {
            other.id == id
                && other.phoneNumber == phoneNumber
                && other.email == email
                && other.invited == invited
        } else {
            false
        }
    }

    /**
     * Hash omits invited, so changing that mutable flag changes equality but never the hash;
     * contacts that are equal still hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (phoneNumber?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        return result
    }
}
