/*
 * Routes the invite screen's callbacks into the activity and its view model. The search input
 * delivers query strings, the contact adapter delivers actions, and the view model's contacts and
 * summary LiveData deliver states and events. A contact action stores the chosen contact in the
 * activity's pendingContact and asks the view model for the invitation copy. The later summary
 * event reads that shared field, sends the invitation and clears it. The cast in each branch
 * relies on the activity pairing each type code with the matching source.
 */
package com.brarilia.brarilia.invite

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.brarilia.brarilia.R
import com.brarilia.brarilia.invite.adapter.action.ContactAction
import com.brarilia.brarilia.invite.viewmodel.state.ContactsState
import com.brarilia.brarilia.invite.viewmodel.state.InvitationCopyState
import com.brarilia.brarilia.invite.viewmodel.state.InviteDriversEvent
import com.brarilia.brarilia.invite.viewmodel.state.InviteDriversState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Callbacks of the invite drivers screen, chosen by [type]: 0 filters the contacts by the
 * search text, 1 handles a contact action, 2 renders the contacts state and any other
 * value sends the loaded invitation to the selected contact.
 */
class InviteCallbacks(private val activity: InviteDriversActivity, private val type: Int) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        when (type) {
            0 -> {
                // Filtering runs in the view model, and its result comes back through the contacts
                // LiveData, handled here as type 2.
                activity.viewModel.filterContacts(data as String)
            }
            1 -> {
                val action = data as ContactAction
                // The copy arrives through summaryLiveData and is handled by the else branch,
                // which reads pendingContact to find the recipient.
                activity.viewModel.loadInvitationCopy()
                activity.pendingContact = action.contact
            }
            2 -> {
                val state = data as InviteDriversState
                activity.showLoading()
                when (state) {
                    is ContactsState.Loading -> {
                        activity.showLoading()
                    }
                    is ContactsState.Filtering -> {
                        activity.showLoading()
                    }
                    is ContactsState.Empty -> {
                        activity.hideLoading()
                        // With no contacts at all, the search controls are hidden. In the
                        // NoResults case they stay, so the user can still edit the query.
                        activity.binding.sectionContacts.imageSearch.visibility = View.GONE
                        activity.binding.sectionContacts.textInputSearch.visibility = View.GONE
                        activity.binding.sectionContacts.buttonClear.visibility = View.GONE
                        activity.showEmptyState(activity.getString(R.string.title_no_contacts_found))
                        activity.showContacts()
                    }
                    is ContactsState.NoResults -> {
                        activity.hideLoading()
                        activity.showEmptyState(activity.getString(R.string.title_no_results))
                        activity.showContacts()
                    }
                    is ContactsState.Found -> {
                        activity.hideLoading()
                        activity.binding.sectionContacts.textEmptyState.visibility = View.GONE
                        activity.binding.sectionContacts.listContacts.visibility = View.VISIBLE
                        val contactList = state.contacts
                        // The list update is handed to replaceJob under the key
                        // update-contact-list. The adapter's items are replaced wholesale, and the
                        // whole list is redrawn with notifyDataSetChanged.
                        activity.replaceJob(
                            "update-contact-list",
                            activity.lifecycleScope.launch(Dispatchers.Main) {
                                activity.contactListAdapter.items = contactList
                                activity.contactListAdapter.notifyDataSetChanged()
                            }
                        )
                        activity.showContacts()
                    }
                }
            }
            else -> {
                val event = data as InviteDriversEvent
                // Without a pending contact, the event is dropped. Either way the field is cleared
                // below, so each contact action leads to at most one sent invitation.
                activity.pendingContact?.let {
                    when (event) {
                        is InvitationCopyState.Available -> activity.sendInvitation(event.copy.message, it, event.copy.image)
                        is InvitationCopyState.NotAvailable -> {
                            // When no ready copy exists, the message is built from the event's
                            // earnings and invitation code, and the code is also placed into a
                            // link argument. No image is attached in this case.
                            activity.sendInvitation(
                                activity.getString(
                                    R.string.message_invite_code,
                                    event.earns,
                                    event.invitationCode,
                                    "https://dashboard.driver-invite.example/invite/${event.invitationCode}"
                                ), it, null
                            )
                        }
                    }
                }
                activity.pendingContact = null
            }
        }
    }
}
