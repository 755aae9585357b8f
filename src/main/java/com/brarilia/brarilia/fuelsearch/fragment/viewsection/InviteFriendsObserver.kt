/*
 * Shows or hides the invite-friends upsell on the map according to availability, passing the
 * earnable amount along when invites are available.
 */
package com.brarilia.brarilia.fuelsearch.fragment.viewsection

import androidx.lifecycle.Observer

import com.brarilia.brarilia.fuelsearch.fragment.FindFuelFragment
import com.brarilia.brarilia.fuelsearch.viewmodel.state.InviteFriendsAvailability

class InviteFriendsObserver(private val fragment: FindFuelFragment, private val section: ObserversViewSection) :
    Observer<InviteFriendsAvailability> {
    override fun onChanged(inviteFriendsStatus: InviteFriendsAvailability) {
        // Both branches do nothing if the upsells section is null.
        when (inviteFriendsStatus) {
            is InviteFriendsAvailability.Available ->
                fragment.mapUpsellsSection?.showInviteFriends(inviteFriendsStatus.earnsAmount)
            InviteFriendsAvailability.NotAvailable -> fragment.mapUpsellsSection?.hideInviteFriends()
        }
    }
}
