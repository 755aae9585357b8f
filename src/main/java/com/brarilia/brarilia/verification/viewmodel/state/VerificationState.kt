/*
 * Loading, success and failure states for verification; failure holds a message.
 */
package com.brarilia.brarilia.verification.viewmodel.state

sealed class VerificationState {
    object Loading : VerificationState()
    object Success : VerificationState()
    class Failure(val message: String) : VerificationState()
}
