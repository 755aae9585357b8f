package com.brarilia.brarilia.invite.viewmodel.state

/**
 * Available holds a finished message; NotAvailable holds earnings and invitation code separately.
 */
sealed class InvitationCopyState{
    class Available(val message: String): InvitationCopyState()
    class NotAvailable(val earns: String, val invitationCode: String): InvitationCopyState()
}
