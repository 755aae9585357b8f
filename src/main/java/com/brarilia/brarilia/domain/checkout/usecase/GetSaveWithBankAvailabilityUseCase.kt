/*
 * Decides whether to offer saving with a bank account, using two session lookups. Each lookup that
 * fails counts as false, so the result is always Success.
 */
package com.brarilia.brarilia.domain.checkout.usecase

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.checkout.entity.SaveWithBankStateEntity
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class GetSaveWithBankAvailabilityUseCase(
        private val sessionRepository: SessionRepository
) : SimpleUseCase<SaveWithBankStateEntity> {

    override suspend fun getResult(): Result<SaveWithBankStateEntity> {

        val hasBankAccountLinked = when (val result = sessionRepository.getUser()) {
            is Result.Success -> result.data.hasBankAccountLinked
            is Result.Failure -> false
        }

        val hasDeclined = when (val result = sessionRepository.hasDeniedBankAccountSavingsModal()) {
            is Result.Success -> result.data
            is Result.Failure -> false
        }

        // Declining takes priority over a linked account: a user who both declined and linked gets
        // NotAvailable. Available is returned only when neither holds.
        val state = when {
            hasDeclined -> SaveWithBankStateEntity.NotAvailable
            hasBankAccountLinked -> SaveWithBankStateEntity.BankAccountLinked
            else -> SaveWithBankStateEntity.Available
        }

        return Result.Success(state)
    }
}
