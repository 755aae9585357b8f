/*
 * Callbacks for login screen outcomes: forgot password, sign up, and completed sign-in with the
 * user.
 */
package com.brarilia.brarilia.login.fragment

import com.brarilia.brarilia.login.model.UserUIModel

interface LoginActionsDelegate {
    fun onForgotPasswordOptionSelected()
    fun onSignUpSelected()
    fun onSignInDone(user: UserUIModel)
}
