/*
 * Records that the complete-profile upsell was skipped by storing the given string as its
 * dismissal date; the string is stored without parsing or checks.
 */
package com.brarilia.brarilia.domain.session.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class SkipCompleteProfileUseCase(
    private val sessionRepository: SessionRepository
) : ComplexUseCase<String, Boolean> {
    override suspend fun getResult(params: String): Result<Boolean> {
        return sessionRepository.setCompleteProfileUpsellDismissalDate(params)
    }
}
