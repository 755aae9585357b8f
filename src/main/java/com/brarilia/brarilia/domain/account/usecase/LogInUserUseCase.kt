/*
 * Logs a user in and saves the session. It first reads the device identifier and stores it on the
 * params. It then calls the account repository's login. On success it passes the user to
 * SaveLoginSessionUseCase and returns that result.
 */
package com.brarilia.brarilia.domain.account.usecase

import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.account.repository.AccountRepository
import com.brarilia.brarilia.domain.account.repository.params.UserLoginParams
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.system.SystemRepository

class LogInUserUseCase(
    private val accountRepository: AccountRepository,
    private val systemRepository: SystemRepository,
    private val saveLoginSessionUseCase: SaveLoginSessionUseCase
) : ComplexUseCase<UserLoginParams, UserEntity> {

    override suspend fun getResult(params: UserLoginParams): Result<UserEntity> {
        val deviceResult = systemRepository.getDeviceIdentifier()
        // A failed device lookup does not stop login: uid becomes null and the call goes on. The
        // caller's params object is changed here.
        params.uid = when (deviceResult) {
            is Result.Failure -> null
            is Result.Success -> deviceResult.data
        }
        // A login failure is returned as is, and no session is saved.
        return when (val authenticationResult = accountRepository.login(params)) {
            is Result.Failure -> authenticationResult
            is Result.Success -> {
                // We get here if the user has logged in successfully. We now save the info into the session repository.
                return saveLoginSessionUseCase.getResult(authenticationResult.data)
            }
        }
    }
}
