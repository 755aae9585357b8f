/*
 * Stores the given string as the complete-profile upsell dismissal date through the session
 * repository. The string is passed on without parsing, and the repository's Result is returned.
 */
package com.brarilia.brarilia.domain.session.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class SaveCompleteProfileUpsellDismissalDateUseCase(
    private val sessionRepository: SessionRepository
) : ComplexUseCase<String, Boolean> {
    override suspend fun getResult(params: String): Result<Boolean> {
        return sessionRepository.setCompleteProfileUpsellDismissalDate(params)
    }
}
