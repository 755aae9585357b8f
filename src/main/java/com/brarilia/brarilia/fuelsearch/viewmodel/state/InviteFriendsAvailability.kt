/*
 * Either not available, or available with the earnings amount held as a String.
 */
package com.brarilia.brarilia.fuelsearch.viewmodel.state

sealed class InviteFriendsAvailability {

    object NotAvailable : InviteFriendsAvailability()

    class Available(val earnsAmount: String) : InviteFriendsAvailability()

}
