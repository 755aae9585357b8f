/*
 * Loads device contacts for InvitationViewModel and posts Loading, then either Found with grouped
 * rows or Empty, into its contactsLiveData.
 */
package com.brarilia.brarilia.invite.viewmodel

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.invite.viewmodel.state.ContactsState

class LoadContactsAction(private val viewModel: InvitationViewModel) {

    suspend operator fun invoke() {
        viewModel.contactsLiveData.postValue(ContactsState.Loading)
        // A failure posts nothing further, so observers stay on Loading.
        when (val result = viewModel.useCaseStore.getContactsUseCase.getResult()) {
            is Result.Success -> {
                if (result.data.isNotEmpty()) {
                    // Only a non-empty result replaces the cached list that filtering searches.
                    viewModel.contacts = result.data
                    viewModel.contactsLiveData.postValue(ContactsState.Found(viewModel.groupContacts(result.data)))
                } else viewModel.contactsLiveData.postValue(ContactsState.Empty)
            }
            is Result.Failure -> Unit
        }
    }
}
