/*
 * Password reset request progress: loading, success, or failure carrying a non-null message.
 */
package com.brarilia.brarilia.account.viewmodel.state

sealed class ResetPasswordState {
    object Loading: ResetPasswordState()
    object Success: ResetPasswordState()
    class Failure(val message: String): ResetPasswordState()
}
