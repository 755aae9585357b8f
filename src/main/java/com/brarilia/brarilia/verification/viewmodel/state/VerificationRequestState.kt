/*
 * Loading, success or failure states for a verification request; failure carries a message.
 */
package com.brarilia.brarilia.verification.viewmodel.state

sealed class VerificationRequestState {
    object Loading : VerificationRequestState()
    object Success : VerificationRequestState()
    class Failure(val message: String) : VerificationRequestState()
}
