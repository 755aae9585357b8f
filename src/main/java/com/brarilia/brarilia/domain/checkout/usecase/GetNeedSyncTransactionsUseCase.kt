/*
 * Returns the transactions that need syncing, limited to redeemed Brarilia Pay ones, once the
 * session credentials are fetched. A credentials failure stops the call before the repository is
 * asked. A repository failure is passed through unchanged. The list is filtered only on success.
 */
package com.brarilia.brarilia.domain.checkout.usecase

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.checkout.entity.BrariliaPayState
import com.brarilia.brarilia.domain.checkout.entity.TransactionEntity
import com.brarilia.brarilia.domain.checkout.repository.TransactionsRepository
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class GetNeedSyncTransactionsUseCase(private val sessionRepository: SessionRepository,
                                     private val transactionsRepository: TransactionsRepository
): SimpleUseCase<List<TransactionEntity>> {

    override suspend fun getResult(): Result<List<TransactionEntity>> {
        return when (val credentialsResult = sessionRepository.getSessionCredentials()) {
            is Result.Success -> {
                val credentials = credentialsResult.data

                // Filtering is done in memory after the repository returns, so the result never
                // holds more than the repository's need-sync set. For example, if there are three
                // need-sync transactions and only one is a redeemed Brarilia Pay transaction, the
                // result is a one-item list.
                when (val transactions = transactionsRepository.getNeedSync()) {
                    is Result.Success -> {
                            Result.Success(
                                    transactions.data.filter {
                                        // Only redeemed Brarilia Pay transactions are kept, and
                                        // other transactions needing sync are dropped. An empty
                                        // list can mean that none of them qualified.
                                        it.isBrariliaPay() && it.easyPayStatus == BrariliaPayState.REDEEMED
                                    }
                            )
                    }
                    is Result.Failure -> transactions
                }
            }
            is Result.Failure -> credentialsResult
        }
    }

}
