/*
 * Sealed states for a sign-in form: per-field checks, filled or empty markers, loading, success
 * with the user model, and message-carrying errors.
 */
package com.brarilia.brarilia.login.viewmodel.state

import com.brarilia.brarilia.login.model.UserUIModel

sealed class SingInState {

    object Loading : SingInState()
    class Success(val user: UserUIModel) : SingInState()

    /**
     * Field-check cases hold no data; each object is one shared instance.
     */
    object EmptyFirstName : SingInState()
    object EmptyLastName : SingInState()
    object EmptyEmail : SingInState()
    object InvalidEmail : SingInState()
    object InvalidPhone : SingInState()
    object EmptyPassword : SingInState()
    object ShortPassword : SingInState()
    object EmptyDriverType : SingInState()

    object DataFilled : SingInState()
    object EmptyData : SingInState()

    class TakenEmailError(val message: String) : SingInState()
    class InvalidEmailError(val message: String) : SingInState()
    /**
     * Holds no message, unlike the InviteCodeError case that follows.
     */
    object BlankInviteCode : SingInState()
    class InviteCodeError(val message: String) : SingInState()
    class ActionError(val message: String) : SingInState()
}
