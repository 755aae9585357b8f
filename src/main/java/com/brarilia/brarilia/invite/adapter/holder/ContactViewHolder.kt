/*
 * Binds one contact row: the name, a phone-or-email line, and which of two buttons shows, based on
 * the invited flag. Both buttons send the same ContactAction to the listener, so the payload does
 * not say which button was tapped.
 */
package com.brarilia.brarilia.invite.adapter.holder

import com.facebook.appevents.iap.u
import com.brarilia.brarilia.databinding.ItemContactBinding
import com.brarilia.brarilia.extensions.widget.setDebouncedClick
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setInvisible
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.invite.adapter.action.ContactAction
import com.brarilia.brarilia.invite.adapter.model.ContactItem
import com.brarilia.brarilia.widget.recyclerview.BindableViewHolder

class ContactViewHolder(private val binding: ItemContactBinding) : BindableViewHolder(binding.root) {

    /**
     * Generic entry point; an item that is not a ContactItem throws ClassCastException.
     */
    override fun bindItem(item: Any?, listener: ((Any?) -> Unit)?) {
        bindContact(item as ContactItem, listener)
    }

    fun bindContact(item: ContactItem, listener: ((Any?) -> Unit)?) = with(binding) {
        val textName = textName
        val textPhone = textPhone
        val buttonSecondaryAction = buttonSecondaryAction
        val buttonAction = buttonAction
        textName.text = item.contact.name
        // The phone number takes priority and the email is the fallback; if neither passes,
        // textPhone is cleared.
        if (u.S(item.contact.phoneNumber)) {
            textPhone.text = item.contact.phoneNumber
        } else if (u.S(item.contact.email)) {
            textPhone.text = item.contact.email
        } else {
            // Clearing is needed because a recycled view may still show a previous contact's text.
            textPhone.text = ""
        }
        // Invited contacts show only the secondary button; others show only the main one.
        if (item.contact.invited) {
            buttonAction.setInvisible()
            buttonSecondaryAction.setVisible()
        } else {
            buttonAction.setVisible()
            buttonSecondaryAction.setGone()
        }
        // Click handlers are set again on every bind, so a recycled view reports the contact it
        // now shows, not the earlier one.
        buttonSecondaryAction.setDebouncedClick {
            listener?.invoke(ContactAction(item.contact))
        }
        buttonAction.setDebouncedClick {
            listener?.invoke(ContactAction(item.contact))
        }
    }
}
