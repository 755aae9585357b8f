package com.brarilia.brarilia.invite.viewmodel.state

import com.brarilia.brarilia.invite.adapter.model.ContactListItem

/**
 * Loading, NoResults, Filtering and Empty are singletons; only Found carries contact items.
 */
sealed class ContactsState{
    object Loading : ContactsState()
    object NoResults: ContactsState()
    object Filtering: ContactsState()
    object Empty: ContactsState()
    class Found(val contacts: List<ContactListItem>): ContactsState()
}
