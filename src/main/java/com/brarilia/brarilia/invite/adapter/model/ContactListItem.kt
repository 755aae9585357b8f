/*
 * Models contact-list rows as either a named header or a wrapped ContactEntity, giving both kinds
 * value equality so rows compare by content rather than by identity.
 */
package com.brarilia.brarilia.invite.adapter.model

import com.brarilia.brarilia.domain.contacts.entity.ContactEntity

sealed class ContactListItem {
    class HeaderItem(val name: String) : ContactListItem() {

        override fun equals(other: Any?): Boolean {
            return other is HeaderItem && other.name == name
        }

        override fun hashCode(): Int {
            return name.hashCode()
        }
    }

    class ContactItem(val contact: ContactEntity) : ContactListItem() {

        override fun equals(other: Any?): Boolean {
            // Two contact rows are equal exactly when ContactEntity's own equals says their
            // contacts are.
            return other is ContactItem && other.contact == contact
        }

        override fun hashCode(): Int {
            return contact.hashCode()
        }
    }
}
