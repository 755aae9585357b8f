package com.brarilia.brarilia.invite.adapter.action

import com.brarilia.brarilia.base.Action
import com.brarilia.brarilia.domain.contacts.entity.ContactEntity
import com.brarilia.brarilia.invite.adapter.model.ContactListItem

/**
 * Class to define all possible actions that can be taken from a [ContactViewHolder].
 */
sealed class ContactItemAction : Action<ContactListItem.ContactItem> {
    /**
     * Both the primary and the secondary button send this same action, carrying the bound contact
     * entity.
     */
    class Pressed(val contact: ContactEntity) : ContactItemAction()
}
