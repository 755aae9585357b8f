/*
 * Saves the chosen driver range. With an active session, it first sends the range id to the
 * account remotely, then always stores the range in the session and returns that result.
 */
package com.brarilia.brarilia.domain.account.usecase

import com.brarilia.brarilia.domain.account.entity.DriverRangeEntity
import com.brarilia.brarilia.domain.account.repository.AccountRepository
import com.brarilia.brarilia.domain.account.repository.params.UserDataParams
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class SaveDriverRangeUseCase(
    private val sessionRepository: SessionRepository,
    private val accountRepository: AccountRepository
) : ComplexUseCase<DriverRangeEntity, Boolean> {

    override suspend fun getResult(params: DriverRangeEntity): Result<Boolean> {
        // Without an active session no remote call is made, and only the local save runs.
        if (sessionRepository.isUserSessionActive()) {
            when (val result =
                accountRepository.updateUser(UserDataParams(driverRange = params.id))) {
                is Result.Success -> {
                    // Keeps the session user in step with the copy the server returned.
                    sessionRepository.setUser(result.data)
                }
                is Result.Failure -> {
                    // A failed remote update still saves the range locally.
                }
            }
        }
        return sessionRepository.setDriverRange(params)
    }
}
