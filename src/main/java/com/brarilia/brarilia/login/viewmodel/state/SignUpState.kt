/*
 * Sealed outcomes of a sign-up attempt; Success holds the user model.
 */
package com.brarilia.brarilia.login.viewmodel.state

import com.brarilia.brarilia.login.model.UserUIModel

sealed class SignUpState {

    object Loading : SignUpState()
    class Success(val user: UserUIModel) : SignUpState()

    /**
     * Unlike the other errors, this case holds no message.
     */
    object PasswordError : SignUpState()
    class EmailError(val message: String) : SignUpState()
    class InviteCodeError(val message: String) : SignUpState()
    class ActionError(val message: String) : SignUpState()
}
