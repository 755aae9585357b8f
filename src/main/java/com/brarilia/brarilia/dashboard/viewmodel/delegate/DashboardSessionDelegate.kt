/*
 * Turns a user lookup result into an account session state: a success becomes a started session
 * with a salutation mapped from the current time and the user mapped to a model, and a failure
 * becomes the not-found state.
 */
package com.brarilia.brarilia.dashboard.viewmodel.delegate

import com.brarilia.brarilia.dashboard.mapper.TimeToSalutation
import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.login.mapper.UserEntityToUserModel
import com.brarilia.brarilia.login.viewmodel.state.AccountSessionState
import java.util.Date

internal object DashboardSessionDelegate {

    /**
     * Used when neither flag is known, so the first-login and two-factor flags are both passed as
     * false.
     */
    fun toDefaultSessionState(sessionResult: Result<UserEntity>): AccountSessionState =
        toSessionState(sessionResult, isFirstLogin = false, isTwoFactorEnabled = false)

    fun toSessionState(
        userResult: Result<UserEntity>,
        isFirstLogin: Boolean,
        isTwoFactorEnabled: Boolean
    ): AccountSessionState = when (userResult) {
        is Result.Success -> AccountSessionState.SessionStarted(
            TimeToSalutation().mapFrom(Date()),
            UserEntityToUserModel.mapFrom(userResult.data),
            isFirstLogin = isFirstLogin,
            isTwoFactorEnabled = isTwoFactorEnabled
        )
        is Result.Failure -> AccountSessionState.SessionNotFound
    }
}
