package com.brarilia.brarilia.dashboard.viewmodel.delegate

import com.brarilia.brarilia.dashboard.mapper.TimeToSalutation
import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.login.mapper.UserEntityToUserModel
import com.brarilia.brarilia.login.viewmodel.state.AccountSessionState
import java.util.Date

object GetUserSessionState {
    fun getState(
            userResult: Result<UserEntity>,
            deviceIdentifierResult: Result<String>
    ): AccountSessionState {
        // Any non-Success user result gives SessionNotFound, not only a missing user.
        return if (userResult is Result.Success) {
            // The salutation goes first; this path knows no login flags (as DashboardSessionDelegate's
            // default state).
            AccountSessionState.SessionStarted(
                    TimeToSalutation().mapFrom(Date()),
                    UserEntityToUserModel.mapFrom(userResult.data),
                    isFirstLogin = false,
                    isTwoFactorEnabled = false
            )
        } else {
            // The state carries neither the salutation nor the device identifier.
            AccountSessionState.SessionNotFound
        }
    }
}
