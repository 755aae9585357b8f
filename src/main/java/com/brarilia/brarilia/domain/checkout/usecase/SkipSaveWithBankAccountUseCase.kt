/*
 * Records that the user declined the bank-account savings modal by setting its state to true, and
 * returns the repository's result as is.
 */
package com.brarilia.brarilia.domain.checkout.usecase

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class SkipSaveWithBankAccountUseCase(
        private val sessionRepository: SessionRepository
) : SimpleUseCase<Unit> {

    override suspend fun getResult(): Result<Unit> = sessionRepository.changeBankAccountSavingsModalState(true)

}
