/*
 * Wraps a contact as a list row. Equality and hash delegate to the contact, so two rows for equal
 * contacts compare equal.
 */
package com.brarilia.brarilia.invite.adapter.model

import com.brarilia.brarilia.domain.contacts.entity.ContactEntity

class ContactItem(val contact: ContactEntity) : InviteDriverListItem() {

    override fun equals(other: Any?): Boolean = other is ContactItem && other.contact == contact

    override fun hashCode(): Int = contact.hashCode()
}
