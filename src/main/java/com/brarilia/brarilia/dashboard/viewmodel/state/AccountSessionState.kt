/*
 * Two payload-free outcomes telling whether an account session was found.
 */
package com.brarilia.brarilia.dashboard.viewmodel.state

sealed class AccountSessionState {
    object Found : AccountSessionState()
    object NotFound : AccountSessionState()
}
