/*
 * Backs a screen for inviting drivers from the device contacts, publishing contact-list and
 * invitation-text states through two read-only LiveData views. Each public method launches a
 * coroutine in viewModelScope and hands it to runJobAndCancelPrevious under its own key. load
 * fetches contacts and caches them, and filter searches that cache, so filter finds nothing until
 * a successful, non-empty load. saveDriverInvitations and loadInvitationCopy work separately from
 * the contact list.
 */
package com.brarilia.brarilia.invite.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.base.BaseViewModel
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.StorageSource
import com.brarilia.brarilia.domain.contacts.entity.ContactEntity
import com.brarilia.brarilia.domain.invitation.repository.params.SaveInvitationParams
import com.brarilia.brarilia.invite.adapter.model.ContactListItem
import com.brarilia.brarilia.invite.viewmodel.state.ContactsState
import com.brarilia.brarilia.invite.viewmodel.state.InvitationCopyState
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InviteDriversViewModel(
    private val useCaseStore: InviteDriversUseCaseStore
) : BaseViewModel() {

    private val contactsStateLiveData = MutableLiveData<ContactsState>()
    val contactsState: LiveData<ContactsState>
        get() = contactsStateLiveData

    private val invitationCopyStateLiveData = MutableLiveData<InvitationCopyState>()
    val invitationCopyState: LiveData<InvitationCopyState>
        get() = invitationCopyStateLiveData

    /**
     * Set only by load when contacts are returned and non-empty. While it is null, blank filter
     * text posts nothing and non-blank text posts NoResults.
     */
    private var contactsData: List<ContactEntity>? = null

    fun filter(text: String? = null) {
        val job = viewModelScope.launch(Dispatchers.Unconfined) {
            // Blank or null text restores the full cached list rather than filtering it.
            if (text == null || text.isBlank()) {
                contactsData?.let {
                    contactsStateLiveData.postValue(ContactsState.Found(it.groupContacts()))
                }
            } else {
                // postValue hands values to the main thread, so if this and the result below are
                // posted close together, observers may see only the final state.
                contactsStateLiveData.postValue(ContactsState.Filtering)
                val filteredContacts = contactsData?.filter {
                    // Name and email match ignoring case. Both phone fields use an exact substring
                    // match, and a null field counts as no match.
                    it.name.contains(text, true) ||
                            it.phoneNumber?.contains(text) ?: false ||
                            it.rawPhoneNumber?.contains(text) ?: false ||
                            it.email?.uppercase(Locale.US)?.contains(text, true) ?: false
                }
                if (filteredContacts.isNullOrEmpty()) {
                    contactsStateLiveData.postValue(ContactsState.NoResults)
                } else {
                    contactsStateLiveData.postValue(ContactsState.Found(filteredContacts.groupContacts()))
                }
            }
        }
        runJobAndCancelPrevious(
            "filter-contacts",
            job
        )
    }

    fun load() {
        val job = viewModelScope.launch(Dispatchers.IO) {
            contactsStateLiveData.postValue(ContactsState.Loading)
            // Only Success is handled. On failure nothing further is posted, so Loading stays the
            // latest state.
            when (val result = useCaseStore.getContactsUseCase.getResult()) {
                is Result.Success -> {
                    // An empty success posts Empty and leaves any earlier cached contacts in
                    // place.
                    if (result.data.isNotEmpty()) {
                        contactsData = result.data
                        contactsStateLiveData.postValue(ContactsState.Found(result.data.groupContacts()))
                    } else {
                        contactsStateLiveData.postValue(ContactsState.Empty)
                    }
                }
            }
        }
        runJobAndCancelPrevious("load-contacts", job)
    }

    fun saveDriverInvitations(
        contact: ContactEntity,
        message: String
    ) {
        val job = viewModelScope.launch(Dispatchers.IO) {
            // The save result is not checked. Sync runs after save finishes, whatever its outcome,
            // because the calls are sequential suspend calls.
            useCaseStore.saveDriverInvitationUseCase.getResult(
                SaveInvitationParams(
                    name = contact.name,
                    contactNumber = contact.rawPhoneNumber,
                    email = contact.email,
                    invitationCopy = message
                )
            )
            useCaseStore.syncInvitationsUseCase.getResult(StorageSource.RemoteStorage(""))
        }
        runJobAndCancelPrevious("save-driver-invitation", job)
    }

    fun loadInvitationCopy() {
        val job = viewModelScope.launch(Dispatchers.IO) {
            when (val result = useCaseStore.getInvitationCopyUseCase.getResult()) {
                is Result.Success -> {
                    invitationCopyStateLiveData.postValue(InvitationCopyState.Available(result.data))
                }
                is Result.Failure -> {
                    // Each of these helpers has its own fallback, so NotAvailable is always posted
                    // with two strings.
                    val earnsAmount = getEarnsAmount()
                    val inviteCode = getInviteCode()
                    invitationCopyStateLiveData.postValue(
                        InvitationCopyState.NotAvailable(
                            earnsAmount,
                            inviteCode
                        )
                    )
                }
            }
        }
        runJobAndCancelPrevious("load-invitation-copy", job)
    }

    /**
     * groupBy keeps the order in which keys first appear and the original order inside each group.
     * Nothing is sorted. For example, bob, Ann, ben becomes header B, bob, ben, header A, Ann.
     * Contacts with an empty name get a null key and are added without a header.
     */
    private fun List<ContactEntity>.groupContacts(): List<ContactListItem> {
        val itemList = mutableListOf<ContactListItem>()
        this.groupBy { it.name.firstOrNull()?.uppercaseChar() }.forEach { (initial, contacts) ->
            if (initial != null) {
                itemList.add(ContactListItem.HeaderItem(initial.toString()))
            }
            contacts.forEach {
                itemList.add(ContactListItem.ContactItem(it))
            }
        }
        return itemList
    }

    /**
     * A missing referral code and a failed session lookup both give an empty string.
     */
    private suspend fun getInviteCode(): String {
        return when (val result = useCaseStore.getCurrentUserSessionUseCase.getResult()) {
            is Result.Success -> result.data.referralCode ?: ""
            is Result.Failure -> ""
        }
    }

    /**
     * toInt truncates, so an amount of 12.9 is shown as $12.
     */
    private suspend fun getEarnsAmount(): String {
        return when (val result =
            useCaseStore.getEarnsAmountUseCase.getResult()) {
            is Result.Success -> "$${result.data.toInt()}"
            is Result.Failure -> "\$10" // hard coded fallback value
        }
    }

}
