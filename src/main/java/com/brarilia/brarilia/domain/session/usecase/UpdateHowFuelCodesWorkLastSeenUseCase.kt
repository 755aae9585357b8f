/*
 * Records when the how-fuel-codes-work tooltip was last seen. The given String is stored in the
 * session unparsed, and the repository's Result is passed back.
 */
package com.brarilia.brarilia.domain.session.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class UpdateHowFuelCodesWorkLastSeenUseCase(
    private val sessionRepository: SessionRepository
) : ComplexUseCase<String, Boolean> {
    override suspend fun getResult(params: String): Result<Boolean> {
        return sessionRepository.setHowFuelCodesWorkTooltipLastSeen(params)
    }
}
