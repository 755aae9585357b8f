package com.brarilia.brarilia.domain.payment.methods.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class SkipDirectDebitReminderUseCase(
    private val sessionRepository: SessionRepository
): ComplexUseCase<String, Boolean> {

    /**
     * params must use DateUtils.getISOPattern(), because the availability check parses it with that
     * pattern.
     */
    override suspend fun getResult(params: String): Result<Boolean> {
        return sessionRepository.saveDirectDebitReminderSkipDate(date = params)
    }
}
