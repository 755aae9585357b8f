/*
 * Loading, success or failure, with a message, for resending a code.
 */
package com.brarilia.brarilia.verification.viewmodel.state

sealed class ResendCodeState {
    object Loading : ResendCodeState()
    object Success : ResendCodeState()
    class Failure(val message: String) : ResendCodeState()
}
