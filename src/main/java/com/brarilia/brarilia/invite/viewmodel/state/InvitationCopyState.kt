package com.brarilia.brarilia.invite.viewmodel.state

import com.brarilia.brarilia.domain.invitation.entity.InvitationCopyEntity

/**
 * Available holds the finished copy (message and image); NotAvailable holds earnings and invitation code separately.
 */
sealed class InvitationCopyState : InviteDriversEvent() {
    class Available(val copy: InvitationCopyEntity): InvitationCopyState()
    class NotAvailable(val earns: String, val invitationCode: String): InvitationCopyState()
}
