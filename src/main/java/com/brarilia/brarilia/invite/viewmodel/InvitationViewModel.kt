/*
 * Drives the driver-invitation screen by calling the use cases in its store: it loads device
 * contacts and the invitation copy, filters and groups contacts into header and contact rows, and
 * saves an invitation before syncing invitations from remote. Each operation runs as a named job
 * through launchJob. Results reach the UI only as values posted to the two LiveData fields.
 * Filtering searches the contacts field, which the contact load fills.
 */
package com.brarilia.brarilia.invite.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.base.JobsViewModel
import com.brarilia.brarilia.domain.base.DataSourceType
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.contacts.entity.ContactEntity
import com.brarilia.brarilia.domain.invitation.repository.params.SaveInvitationParams
import com.brarilia.brarilia.invite.adapter.model.ContactItem
import com.brarilia.brarilia.invite.adapter.model.HeaderItem
import com.brarilia.brarilia.invite.adapter.model.InviteDriverListItem
import com.brarilia.brarilia.invite.viewmodel.state.ContactsState
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InvitationViewModel(val useCaseStore: InviteDriversUseCaseStore) : JobsViewModel() {

    val contactsLiveData = MutableLiveData<Any?>()
    val summaryLiveData = MutableLiveData<Any?>()

    /**
     * Set by LoadContactsAction only when a load returns a non-empty list. While it is null, a
     * blank filter posts nothing and any other filter posts NoResults.
     */
    var contacts: List<ContactEntity>? = null

    /**
     * The fraction is truncated, so 12.9 gives "$12". On failure this returns "$10".
     */
    suspend fun formatEarnsAmount(): String {
        return when (val result = useCaseStore.getEarnsAmountUseCase.getResult()) {
            is Result.Success -> "\$${result.data.toInt()}"
            is Result.Failure -> "\$10"
        }
    }

    suspend fun fetchReferralCode(): String {
        // A failed session lookup gives an empty code.
        return when (val result = useCaseStore.getCurrentUserSessionUseCase.getResult()) {
            is Result.Success -> result.data.referralCode
            is Result.Failure -> ""
        }.orEmpty()
    }

    /**
     * Groups rows by the upper-cased first letter of each name, in the order each letter first
     * appears, so input sorted by name gives alphabetical sections; for Ann, bob, Al the rows are
     * header A, Ann, Al, header B, bob. Empty names share a null key, and their contacts get no
     * header.
     */
    fun groupContacts(contacts: List<ContactEntity>): ArrayList<InviteDriverListItem> {
        val items = ArrayList<InviteDriverListItem>()
        val contactsMap = LinkedHashMap<Char?, ArrayList<ContactEntity>>()
        contacts.forEach {
            contactsMap.getOrPut(it.name.firstOrNull()?.uppercaseChar(), { ArrayList() }).add(it)
        }
        contactsMap.forEach { (group, contactList) ->
            if (group != null) items.add(HeaderItem(group.toString()))
            contactList.forEach { items.add(ContactItem(it)) }
        }
        return items
    }

    /** The device's contacts, grouped by initial, into [contactsLiveData]. */
    fun loadContacts() {
        launchJob("load-contacts", viewModelScope.launch(Dispatchers.IO) { LoadContactsAction(this@InvitationViewModel)() })
    }

    /** The invitation's copy, or the earnings and code to build one from, into [summaryLiveData]. */
    fun loadInvitationCopy() {
        launchJob("load-invitation-copy", viewModelScope.launch(Dispatchers.IO) { LoadInvitationCopyAction(this@InvitationViewModel)() })
    }

    /**
     * The loaded contacts whose name or e-mail (in any case) or phone number holds [text]; a blank
     * text shows them all again. Before any contacts load, a search finds nothing.
     */
    fun filterContacts(text: String) {
        // Unconfined starts the search on the calling thread; postValue delivers each state to
        // observers on the main thread.
        launchJob("filter-contacts", viewModelScope.launch(Dispatchers.Unconfined) {
            if (text.isBlank()) {
                contacts?.let { contactsLiveData.postValue(ContactsState.Found(groupContacts(it))) }
            } else {
                contactsLiveData.postValue(ContactsState.Filtering)
                // Name and e-mail match regardless of case, while the text must appear in the
                // formatted or raw phone number as stored. Null fields never match.
                val found = contacts?.filter {
                    it.name.contains(text, true) ||
                        it.phoneNumber?.contains(text) ?: false ||
                        it.rawPhoneNumber?.contains(text) ?: false ||
                        it.email?.uppercase(Locale.US)?.contains(text, true) ?: false
                }
                contactsLiveData.postValue(
                    if (found.isNullOrEmpty()) ContactsState.NoResults else ContactsState.Found(groupContacts(found))
                )
            }
        })
    }

    fun saveDriverInvitation(contact: ContactEntity, message: String) {
        // The sync runs once the save returns, whatever its result, since that Result is not
        // checked.
        launchJob("save-driver-invitation", viewModelScope.launch(Dispatchers.IO) {
            useCaseStore.saveDriverInvitationUseCase.getResult(SaveInvitationParams(contact.name,
                                                                                    contact.rawPhoneNumber,
                                                                                    contact.email,
                                                                                    message))
            useCaseStore.syncInvitationsUseCase.getResult(DataSourceType.Remote)
        })
    }
}
