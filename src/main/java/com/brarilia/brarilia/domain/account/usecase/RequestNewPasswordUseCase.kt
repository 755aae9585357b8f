/*
 * Requests a new password for the given string and passes the repository result through unchanged.
 * The one exception is a remote error whose first message is non-blank: it becomes a presentable
 * internal error carrying that message.
 */
package com.brarilia.brarilia.domain.account.usecase

import com.brarilia.brarilia.domain.account.repository.AccountRepository
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result

class RequestNewPasswordUseCase(private val accountRepository: AccountRepository) :
    ComplexUseCase<String, Boolean> {

    override suspend fun getResult(params: String): Result<Boolean> {
        return when (val result = accountRepository.requestPassword(params)) {
            is Result.Success -> result
            is Result.Failure -> {
                when (val e = result.error) {
                    is Error.RemoteError -> {
                        // Null and empty message lists both fall through to the original failure.
                        // Only the first message is read.
                        if (e.messages.isNullOrEmpty().not()) {
                            e.messages?.firstOrNull()?.let {
                                if (it.isNotBlank()) {
                                    // Example: messages ["x", "y"] give an InternalError with
                                    // message "x". A blank first message such as " " keeps the
                                    // original failure.
                                    Result.Failure(Error.InternalError(message = it, isPresentable = true))
                                } else {
                                    result
                                }
                            } ?: run {
                                result
                            }
                        } else {
                            result
                        }
                    }
                    else -> result
                }
            }
        }
    }
}
