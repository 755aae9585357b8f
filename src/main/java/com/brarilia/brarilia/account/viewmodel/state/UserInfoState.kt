/*
 * User lookup result: success with a UserUIModel from the login package, or NotFound.
 */
package com.brarilia.brarilia.account.viewmodel.state

import com.brarilia.brarilia.login.model.UserUIModel

sealed class UserInfoState {
    class Success(val user: UserUIModel): UserInfoState()
    object NotFound: UserInfoState()
}
