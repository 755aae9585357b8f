/*
 * Records the last-seen date for the notifications upsell by passing the caller's string untouched
 * to the repository's push-notifications setter. The caller decides the date's format.
 */
package com.brarilia.brarilia.domain.session.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class SaveLastSeenDateForNotificationsUpsellUseCase(
    private val sessionRepository: SessionRepository
) : ComplexUseCase<String, Boolean> {
    override suspend fun getResult(params: String): Result<Boolean> {
        return sessionRepository.setPushNotificationsUpsellLastSeen(params)
    }
}
