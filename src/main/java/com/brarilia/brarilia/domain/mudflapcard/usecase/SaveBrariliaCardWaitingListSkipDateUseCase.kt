/*
 * Stores the given date string as the card upsell skip date in the session repository and returns
 * its Boolean result; no credentials are needed.
 */
package com.brarilia.brarilia.domain.mudflapcard.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class SaveBrariliaCardWaitingListSkipDateUseCase(
    private val sessionRepository: SessionRepository
) : ComplexUseCase<String, Boolean> {

    override suspend fun getResult(params: String): Result<Boolean> {
        return sessionRepository.saveBrariliaCardUpsellSkipDate(params)
    }

}
