/*
 * Deletes the account through the repository and reshapes a remote failure so that a usable server
 * message reaches the caller as a presentable InternalError; a success and every other failure are
 * returned unchanged.
 */
package com.brarilia.brarilia.domain.account.usecase

import com.brarilia.brarilia.domain.account.repository.AccountRepository
import com.brarilia.brarilia.domain.base.Error.InternalError
import com.brarilia.brarilia.domain.base.Error.RemoteError
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.Result.Failure
import com.brarilia.brarilia.domain.base.Result.Success
import com.brarilia.brarilia.domain.base.SimpleUseCase

class DeleteAccountUseCase(private val accountRepository: AccountRepository) : SimpleUseCase<Any> {
    override suspend fun getResult(): Result<Any> {
        val result = accountRepository.deleteAccount()

        return when (result) {
            is Success -> result
            is Failure -> {
                val error = result.error
                if (error is RemoteError) {
                    // Surface the first remote message as a retryable internal error
                    if (!error.messages.isNullOrEmpty()) {
                        // The return inside let exits getResult directly. Only the first message
                        // counts: if it is null or blank, the original failure is returned, so a
                        // RemoteError with messages ["", "x"] is not rewritten.
                        error.messages?.firstOrNull()?.let { message ->
                            if (!message.isBlank()) return Failure(InternalError(message = message, isPresentable = true))
                        }
                    }
                }
                result
            }
        }
    }
}
