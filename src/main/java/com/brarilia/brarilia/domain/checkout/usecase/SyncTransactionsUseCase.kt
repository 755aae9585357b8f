/*
 * Syncs the given strings through the transactions repository, but only after session credentials
 * are obtained, and returns the repository's result unchanged.
 */
package com.brarilia.brarilia.domain.checkout.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.checkout.repository.TransactionsRepository
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class SyncTransactionsUseCase(
    private val sessionRepository: SessionRepository,
    private val transactionsRepository: TransactionsRepository,
) : ComplexUseCase<List<String>, Boolean> {
    override suspend fun getResult(params: List<String>): Result<Boolean> {
        // A failed credentials lookup is returned as the Result<Boolean> itself, so callers get
        // the session error rather than false, and sync is not attempted.
        return when (val sessionResult = sessionRepository.getSessionCredentials()) {
            is Result.Success -> {
                val token = sessionResult.data.access
                // An empty list is passed to the repository as is, with no check here.
                val result = transactionsRepository.sync(params)
                result
            }
            is Result.Failure -> sessionResult
        }
    }
}
