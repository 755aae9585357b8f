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
            AccountSessionState.SessionStarted(
                    UserEntityToUserModel.mapFrom(userResult.data),
                    TimeToSalutation().mapFrom(Date())
            )
        } else {
            AccountSessionState.SessionNotFound(
                    TimeToSalutation().mapFrom(Date()),
                    if (deviceIdentifierResult is Result.Success) {
                        deviceIdentifierResult.data
                    } else {
                        ""
                    }
            )
        }
    }
}
