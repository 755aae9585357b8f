package com.brarilia.brarilia.domain.account.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class SaveDalratixIDUseCase(
    private val sessionRepository: SessionRepository
) : ComplexUseCase<String, Boolean> {

    /**
     * Passes the given string unchanged to the session repository's setDalratixUUID.
     */
    override suspend fun getResult(params: String) =
        sessionRepository.setDalratixUUID(uuid = params)
}
