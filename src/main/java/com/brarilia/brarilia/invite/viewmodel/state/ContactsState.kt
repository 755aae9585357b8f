/*
 * Represents the states of the invite screen's contact list: loading, filtering, no results,
 * empty, or found with the matching items.
 */
package com.brarilia.brarilia.invite.viewmodel.state

import com.brarilia.brarilia.invite.adapter.model.InviteDriverListItem

sealed class ContactsState : InviteDriversState() {
    object Loading : ContactsState()
    object NoResults: ContactsState()
    object Filtering: ContactsState()
    object Empty: ContactsState()
    class Found(val contacts: List<InviteDriverListItem>): ContactsState()
}
