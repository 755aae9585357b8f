/*
 * Either a found user id or no session at all.
 */
package com.brarilia.brarilia.payment.viewmodel.state

sealed class UserSessionState {
    class Found(val userId: String) : UserSessionState()
    object NotFound : UserSessionState()
}
