/*
 * There are two registration status values, Initial and WaitListed, and both are singletons with
 * no data.
 */
package com.brarilia.brarilia.mudflapcard.viewmodel.state

sealed class BrariliaCardRegistrationStatusState {
    object Initial : BrariliaCardRegistrationStatusState()
    object WaitListed : BrariliaCardRegistrationStatusState()
}
