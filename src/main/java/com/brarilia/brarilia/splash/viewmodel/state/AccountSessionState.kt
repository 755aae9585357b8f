/*
 * Models whether a stored user session was found: Found carries the signed-in user, and NotFound
 * carries a guest model instead.
 */
package com.brarilia.brarilia.splash.viewmodel.state

import com.brarilia.brarilia.account.model.GuestUIModel
import com.brarilia.brarilia.login.model.UserUIModel

sealed class AccountSessionState {
    class Found(val user: UserUIModel): AccountSessionState()
    class NotFound(val guest: GuestUIModel): AccountSessionState()
}
