/*
 * Registers a referral code with the account repository and returns its Boolean result on success.
 * On failure, a remote error's first message is rewrapped as a presentable InternalError. Any
 * other failure is returned unchanged.
 */
package com.brarilia.brarilia.domain.account.usecase

import com.brarilia.brarilia.domain.account.repository.AccountRepository
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result

class RegisterReferralCodeUseCase(
    private val accountRepository: AccountRepository
) : ComplexUseCase<String, Boolean> {

    override suspend fun getResult(params: String): Result<Boolean> = when (val result = accountRepository.registerReferralCode(params)) {
        is Result.Failure -> {
            val errorMessage = result.error.run {
                if (this is Error.RemoteError) {
                    val errorMessages = messages

                    if (!errorMessages.isNullOrEmpty()) {
                        errorMessages.firstOrNull()
                    } else null

                } else null
            }

            // A non-remote error, an empty message list or a blank first message all reach here as
            // null or blank, so the original failure is passed through.
            if (!errorMessage.isNullOrBlank()) {
                Result.Failure(Error.InternalError(isPresentable = true, message = errorMessage))
            } else result
        }
        is Result.Success -> result
    }
}
