/*
 * Carries the contact whose row button was tapped, as the adapter listener's payload.
 */
package com.brarilia.brarilia.invite.adapter.action

import com.brarilia.brarilia.base.Action
import com.brarilia.brarilia.domain.contacts.entity.ContactEntity

class ContactAction(val contact: ContactEntity) : Action<ContactEntity>
