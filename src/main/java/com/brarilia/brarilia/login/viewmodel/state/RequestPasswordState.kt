/*
 * Three states for a password request; only Failed carries a message.
 */
package com.brarilia.brarilia.login.viewmodel.state

sealed class RequestPasswordState {

    object Loading : RequestPasswordState()
    object Success : RequestPasswordState()
    class Failed(val message: String) : RequestPasswordState()
}
